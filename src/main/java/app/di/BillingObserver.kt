/*
 * Runs as the body of a coroutine started with the main activity. It reads the premium state from
 * the activity's billing view model and collects it with an EventCollector of kind 0, which clears
 * the window's secure flag when a true value arrives. invoke casts its two arguments to a scope
 * and a continuation, builds a fresh copy through create and runs it, while label records whether
 * collection has started.
 */
@file:Suppress("ACCIDENTAL_OVERRIDE")

package app.di

import M4.D_2

import kotlinx.coroutines.CoroutineScope
import Qe.D0_2

import com.garlero.apphudbuy.CaltaliaBillingViewModel
import com.garlero.sidebyside.MainActivity

import pe.t_2

import app.util2.u0_2
import Qe.c

class BillingObserver(val activity: MainActivity, completion: ue.d_2<Any?>?) : we.i(2, completion), De.e_2 {
    /**
     * Resume point: 0 before collecting starts, 1 after the collection call has been made; any
     * other value makes a resume throw IllegalStateException.
     */
    var label: Int = 0

    override fun create(obj: Any?, completion: ue.d_2<Any?>): ue.d_2<Any?> {
        return BillingObserver(activity, completion)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?, obj2: Any?): Any? {
        return (create(obj as CoroutineScope, obj2 as ue.d_2<Any?>) as BillingObserver).invokeSuspend(t_2.a)
    }

    // Collects the billing view model's flag forever; the collection never completes normally.
    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(obj: Any?): Any? {
        val suspended = ve.a_2.COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            u0_2.E(obj)
        } else {
            u0_2.E(obj)
            val activity = this.activity
            val premiumState = (activity.billingViewModelLazy.value as CaltaliaBillingViewModel).premiumState
            val eventCollector = EventCollector(activity, 0)
            // Set before collecting, so a resume after suspension takes the state-1 branch instead
            // of starting a second collector.
            label = 1
            if ((premiumState.g as D0_2<Any?>).c(eventCollector, this) == suspended) {
                return suspended
            }
        }
        throw D_2()
    }
}
