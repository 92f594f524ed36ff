/*
 * Supplies the Compose runtime with a restart function for one of four composable calls. The
 * function always passes the same shared state, and kind picks the call each time it is invoked.
 * Kinds 1 and 2 pass on the stored flags. Kind 0 and any other value wrap the call in a composable
 * lambda and run it with changed 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.editor.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import app.compose.util.AppUtils
import app.support2.UiHelpers

internal class ComposableRestartLambda(
    private val state: MutableState<Any?>,
    private val changedFlags: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> { val c: @androidx.compose.runtime.Composable () -> Unit = { com.bumptech.glide.e(state as MutableState<app.editor.bottom.EditorTab>) }; (c as (Composer, Int) -> Unit).invoke(composer, 0) }
            // The or 1 sets the lowest bit before updateChangedFlags adjusts the flags, so 4
            // becomes 5.
            1 -> AppUtils.backgroundModeSwitcher(state, composer, updateChangedFlags(changedFlags or 1))
            2 -> UiHelpers.LifecycleAwareEffect(state, composer, updateChangedFlags(changedFlags or 1))
            else -> { val c: @androidx.compose.runtime.Composable () -> Unit = { com.bumptech.glide.g(state as MutableState<Float>) }; (c as (Composer, Int) -> Unit).invoke(composer, 0) }
        }
    }
}
