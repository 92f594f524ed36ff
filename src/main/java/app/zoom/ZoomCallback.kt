/*
 * Two function objects used by composed UI. ZoomCallback builds a ZoomImageView: it hands
 * matrixWrapState to the view's matrix listener through MultiStateLambda, and hands flagsState to
 * its flag listener through UploadObserver. It then starts a chain in scope built from the view's
 * frameFlow, a 200L argument and a ResetProgressCoroutine tied to that view. ZoomCallback2 returns
 * an offset from an animatable kept in animatableState, and starts AnimateHeightEffect whenever
 * that animatable's value differs from targetOffsetState.
 */
package app.zoom

import Ne.G_2
import Qe.q0_2
import Qe.w_2
import kotlinx.coroutines.CoroutineScope
import Y.Z_2
import android.content.Context
import app.compose.AnimateHeightEffect
import app.ui.compose.MultiStateLambda
import f1.b_2
import w.D0_2
import w.c_2
import f1.a
import f1.b
import f1.invoke
import w.d
import w.e
import androidx.compose.ui.unit.IntOffset

class ZoomCallback(
    private val scope: CoroutineScope,
    val matrixWrapState: Z_2<MatrixWrap?>,
    val flagsState: Z_2<Int>,
) : (Context) -> ZoomImageView {
    override fun invoke(context: Context): ZoomImageView {
        val view = ZoomImageView(context)
        view.matrixListener = MultiStateLambda(matrixWrapState as Z_2<Any?>, 4)
        view.flagChangeListener = UploadObserver(flagsState)
        q0_2.u(w_2(q0_2.k(view.frameFlow, 200L), ResetProgressCoroutine(view, null)), scope)
        return view
    }
}

class ZoomCallback2(
    private val scope: CoroutineScope,
    val animatableState: Z_2<c_2<*, *>?>,
    val targetOffsetState: Z_2<IntOffset>,
) : (b_2) -> IntOffset {
    override fun invoke(receiver: b_2): IntOffset {
        var animatable = animatableState.value
        // The first call creates the animatable at the current target, so no movement is animated
        // until the target changes.
        if (animatable == null) {
            val target = targetOffsetState.value.a
            animatable = c_2(IntOffset(target), D0_2.g, null, 12)
            animatableState.value = animatable
        }
        // Start a new animation only when the target has moved.
        if (!IntOffset.a((animatable.e.value as IntOffset).a, targetOffsetState.value.a)) {
            G_2.y(scope, null, null, AnimateHeightEffect(animatable, targetOffsetState, null), 3)
        }
        // The state is read again here, and the offset falls back to 0L if the state holds null.
        val current = animatableState.value
        val offset = if (current != null) IntOffset.b((current.d() as IntOffset).a, targetOffsetState.value.a) else 0L
        return IntOffset(offset)
    }
}
