package wf

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * R8 name of retrofit2.Callback, whose methods R8 renamed: `h` is onResponse, `q` is onFailure.
 * Implementations write h and q; the object is a real Callback for Call.enqueue.
 */
interface f_2 : Callback<Any?> {
    /** onResponse */
    fun h(call: Call<Any?>, response: Response<Any?>)

    /** onFailure */
    fun q(call: Call<Any?>, e: Throwable)

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) = h(call, response)

    override fun onFailure(call: Call<Any?>, t: Throwable) = q(call, t)
}
