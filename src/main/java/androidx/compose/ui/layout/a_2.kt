/*
 * A static entry point that attaches an untyped position callback to a modifier through
 * onGloballyPositioned.
 */
package androidx.compose.ui.layout

import androidx.compose.ui.Modifier

/** R8 holder of the ui.layout modifiers. */
object a_2 {
    /** onGloballyPositioned(onGloballyPositioned). */
    @JvmStatic
    fun e(modifier: Modifier, onGloballyPositioned: Function1<*, *>): Modifier {
        // The callback's result is dropped by the wrapping lambda, so it may return anything.
        @Suppress("UNCHECKED_CAST")
        val block = onGloballyPositioned as (LayoutCoordinates) -> Any?
        return modifier.onGloballyPositioned { block(it) }
    }
}
