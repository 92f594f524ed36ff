/*
 * When invoked, forwards the held controller and useDarkIcons, plus two fixed values, to one
 * static call.
 */
package app.billing.ui

import s0.a
import s0.h

class SystemBarsAction(val systemUiController: D6.a_2, val useDarkIcons: Boolean, val kind: Int) :
    () -> Unit {
    override fun invoke() {
        D6.a_2.a(systemUiController, s0.v_2.h, useDarkIcons, 12)
    }
}
