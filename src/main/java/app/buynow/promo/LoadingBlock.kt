package app.buynow.promo

import androidx.compose.runtime.Composer
import app.ui.compose2.LoadingIndicatorKt

/** Restart of LoadingIndicator with its captured flags; [kind] is always 2. */
class LoadingBlock(val changed: Int, val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // Bit 0 forces the restarted indicator to recompose instead of skipping.
        LoadingIndicatorKt.LoadingIndicator(composer, Y.d_2.a0(changed or 1))
    }
}
