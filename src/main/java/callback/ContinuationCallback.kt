/*
 * Passes the result of a Retrofit Call to continuation. When type is 0, h sends the body of a
 * successful response to S, or an HttpException to d0 for a failed one. Other types send the whole
 * Response to S. q sends any Throwable to d0.
 */
package callback

import Ne.q_2
import wf.f_2
import Ne.S
import Ne.d0
import wf.a
import wf.b
import retrofit2.Response
import retrofit2.Call
import retrofit2.HttpException

class ContinuationCallback(
    val continuation: q_2<Any?>,
    val type: Int // 0: Body only, 1: Full Response
) : f_2 {
    override fun h(call: Call<Any?>, response: Response<Any?>) {
        if (type == 0) {
            if (response.a.isSuccessful) {
                continuation.S(response.b!!)
            } else {
                continuation.d0(HttpException(response))
            }
        } else {
            continuation.S(response)
        }
    }

    override fun q(call: Call<Any?>, e: Throwable) {
        if (type == 0) continuation.d0(e) else continuation.d0(e)
    }
}
