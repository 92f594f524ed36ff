package adapters

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Response
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Call adapter for service methods that return a kotlin.Result: the call is executed and a
 * successful response's body becomes success, anything else a failure. Other return types are
 * left to the next factory.
 */
class ResultAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Result::class.java || returnType !is ParameterizedType) return null
        val bodyType = getParameterUpperBound(0, returnType)
        return object : CallAdapter<Any?, Result<Any?>> {
            override fun responseType(): Type = bodyType

            override fun adapt(call: Call<Any?>): Result<Any?> = try {
                val response: Response<Any?> = call.execute()
                if (response.isSuccessful) Result.success(response.body())
                else Result.failure(IllegalStateException("HTTP " + response.code()))
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }
}
