package http

import java.util.concurrent.Executor
import retrofit2.Call
import retrofit2.Callback

/**
 * A Retrofit call whose callbacks run on [callbackExecutor] (Retrofit's ExecutorCallbackCall);
 * [canceller] is the call that does the work and that cancellation goes to.
 */
class RequestCall(val canceller: Call<Any?>, private val callbackExecutor: Executor) : Call<Any?> by canceller {
    override fun enqueue(callback: Callback<Any?>) {
        canceller.enqueue(CallbackRelay(this, callback, callbackExecutor))
    }

    override fun clone(): Call<Any?> = RequestCall(canceller.clone(), callbackExecutor)
}
