package callback

import Ne.q_2
import wf.M_2
import wf.c_2
import wf.f_2
import wf.n_2
import Ne.S
import Ne.d0
import wf.a
import wf.b

/**
 * type 0 passes only the body, and only on success; any other type passes the whole response
 * whatever its status.
 */
class ContinuationCallback(
    val continuation: q_2<Any?>,
    val type: Int // 0: Body only, 1: Full Response
) : f_2 {
    override fun h(call: c_2, response: M_2) {
        if (type == 0) {
            if (response.a.isSuccessful) {
                // A successful response must carry a non-null b; the !! throws otherwise.
                continuation.S(response.b!!)
            } else {
                continuation.d0(n_2(response))
            }
        } else {
            continuation.S(response)
        }
    }

    override fun q(call: c_2, e: Throwable) {
        // Both branches are the same: failures are handled alike for every type.
        if (type == 0) continuation.d0(e) else continuation.d0(e)
    }
}
