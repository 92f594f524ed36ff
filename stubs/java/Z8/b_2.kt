// Stand-in for Firebase Remote Config (not served): the task body that applies settings to the
// service (kind 0 = setConfigSettings).
package Z8

import java.util.concurrent.Callable

class b_2(private val service: d_2, private val kind: Int, private val settings: I2.u_2) : Callable<Any?> {
    override fun call(): Any? {
        if (kind == 0) service.settings = settings
        return null
    }
}
