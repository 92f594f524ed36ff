/*
 * Runs a two-step coroutine that starts pointer handling on pointerScope with a
 * PanelGestureHandler built from callback and state. It finishes with the unit value once that
 * call returns or resumes.
 */
@file:Suppress("ACCIDENTAL_OVERRIDE")

package app.ui.compose

import controls.ControlPanels

class PanelStateCollector(
    val pointerScope: androidx.compose.ui.input.pointer.PointerInputScope,
    val callback: De.c_2,
    val state: Y.Z_2<Any?>,
    completion: ue.d_2<Any?>?
) : we.i(2, completion), De.e_2 {
    var label = 0

    override fun create(value: Any?, completion: ue.d_2<Any?>): ue.d_2<Any?> {
        return PanelStateCollector(pointerScope, callback, state, completion)
    }

    /**
     * Each call makes a fresh instance through create, so every run starts with label 0.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope as kotlinx.coroutines.CoroutineScope, completion as ue.d_2<Any?>) as PanelStateCollector).invokeSuspend(pe.t_2.a)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = ve.a_2.COROUTINE_SUSPENDED
        val current = label
        // Label 0 records 1 before starting the handler, so a resume after suspension lands in the
        // label 1 branch. Any other label throws.
        if (current != 0) {
            if (current != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ControlPanels.throwOnFailure(result)
        } else {
            ControlPanels.throwOnFailure(result)
            val handler = PanelGestureHandler(pointerScope, callback, state, null)
            label = 1
            if (app.scroll2.Z0_2.d(pointerScope, handler, null, this, 11) === suspended) {
                return suspended
            }
        }
        return pe.t_2.a
    }
}
