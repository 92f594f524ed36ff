package app.compose.state

import Qe.h_2
import Y.d_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ue.j_2
import y3.P_2
import y3.Q_2
import y3.U_2

object StateEffects {

    val defaultScope: U_2

    init {
        // The second and third states share one instance
        val sharedState = Q_2(false)
        defaultScope = U_2(P_2.b, sharedState, sharedState)
    }

    @Composable
    fun observeState(flow: h_2<*>): ComposeState<*> {
        val context = j_2.g
        // Keyed on flow, so a new flow gets a fresh state; the collector and effect below are
        // rebuilt when context or state changes.
        val state = remember(flow) { ComposeState(flow) }
        d_2.f(remember(context, state) { StateCollector(context, state, null) }, state)
        d_2.f(remember(context, state) { StateEffect(context, state, null) }, state)
        return state
    }
}
