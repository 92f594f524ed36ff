package http

import app.ui.graphics.TaggedRunnable
import java.util.concurrent.Executor
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Hands the outcome of [call]'s work on to [callback] on [executor] (TaggedRunnable kind 12 for
 * a response, which a call cancelled meanwhile turns into a failure, and kind 13 for a failure).
 */
class CallbackRelay(val call: RequestCall, private val callback: Callback<Any?>, private val executor: Executor) :
    Callback<Any?> {
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        executor.execute(TaggedRunnable(this, callback, response, 12))
    }

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        executor.execute(TaggedRunnable(this, callback, t, 13))
    }
}
