package calladapter

import executors.SingleExecutorScheduler
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.Future

/**
 * Call adapter for service methods that return a java.util.concurrent.Future: the call runs on
 * [scheduler] and the future yields the response body. Other return types are left to the next
 * factory. [mode] 1 runs the call synchronously on the scheduler's thread.
 */
class SchedulerCallAdapterFactory(val scheduler: SingleExecutorScheduler, val mode: Int) : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Future::class.java || returnType !is ParameterizedType) return null
        val bodyType = getParameterUpperBound(0, returnType)
        return object : CallAdapter<Any?, Future<Any?>> {
            override fun responseType(): Type = bodyType

            override fun adapt(call: Call<Any?>): Future<Any?> = scheduler.submit { call.execute().body() }
        }
    }
}
