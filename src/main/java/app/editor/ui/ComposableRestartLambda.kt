package app.editor.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import app.compose.util.AppUtils
import app.support2.UiHelpers
import com.bumptech.glide.d_2

internal class ComposableRestartLambda(
    private val state: MutableState<Any?>,
    private val changedFlags: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Re-runs the composable picked by kind with the captured state. The incoming changed value is
     * unused; `or 1` sets the lowest flag bit first.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> d_2.e(state, composer, updateChangedFlags(changedFlags or 1))
            1 -> AppUtils.backgroundModeSwitcher(state, composer, updateChangedFlags(changedFlags or 1))
            2 -> UiHelpers.LifecycleAwareEffect(state, composer, updateChangedFlags(changedFlags or 1))
            else -> d_2.g(state, composer, updateChangedFlags(changedFlags or 1))
        }
    }
}
