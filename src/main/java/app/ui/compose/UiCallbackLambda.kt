/*
 * Bundles callbacks that read and write two snapshot states, with kind deciding how invoke treats
 * its single argument. Kind 0 and the default react to a text layout result: they shrink a stored
 * font size while the text overflows and raise a ready flag once it fits. Kind 1 attaches a stored
 * player to a stored player view. Kinds 2 and 3 create or update a StageView2 sized from an
 * aspect-ratio model. Kind 4 stores a chosen project and sets a flag.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose

import android.content.Context
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.ui.media.AspectRatioModel
import app.project.ProjectRef
import app.stage.StageView
import app.stage.StageView2
import core.UnitValue
import functions.OneArgFunction
import runtime.SnapshotMutableState
import unit.unpackValue
import util.TextUnitMath

/** Callbacks over two pieces of state, selected by [kind]. */
class UiCallbackLambda(
    @JvmField val primaryState: SnapshotMutableState<*>,
    @JvmField val secondaryState: SnapshotMutableState<*>,
    @JvmField val kind: Int
) : OneArgFunction<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val it = p1 as androidx.compose.ui.text.TextLayoutResult
                // Shrinks the font by 10% while the text overflows, otherwise marks it ready to draw.
                if (it.didOverflowHeight) {
                    val packed = (primaryState.value as androidx.compose.ui.unit.TextUnit).packedValue
                    TextUnitMath.checkArithmetic(packed)
                    // The value is unpacked, multiplied by 0.9 and repacked with the old value's
                    // 0xff00000000 bits kept, so its TextUnit type is unchanged. For example, 20
                    // sp becomes 18 sp, and a further overflowing result gives 16.2 sp.
                    val scaled = TextUnitMath.pack(androidx.compose.ui.unit.TextUnit.unpackValue(packed) * 0.9F, 0xff00000000L and packed)
                    (primaryState as SnapshotMutableState<Any?>).value = androidx.compose.ui.unit.TextUnit(scaled)
                } else {
                    (secondaryState as SnapshotMutableState<Any?>).value = true
                }
                return UnitValue.INSTANCE
            }
            1 -> {
                // The player from secondaryState is set on the view held in primaryState, not on
                // the argument. When that state holds null, nothing is set.
                val it = p1 as PlayerView
                (primaryState.value as PlayerView?)?.player = secondaryState.value as ExoPlayer?
                return UnitValue.INSTANCE
            }
            2 -> {
                val it = p1 as Context
                // Builds a new StageView2 for the given Context. apply returns that view, so this
                // kind returns the view instead of UnitValue.INSTANCE.
                return StageView2(it).apply {
                    targetListener = LambdaDispatcher(17)
                    doubleTapListener = LambdaDispatcher(18)
                    stage = primaryState.value as StageView
                    positionersEnabled = false
                    // Width and height both come from the model's resolution, converted to Float
                    // for the viewport.
                    val widthSource = (secondaryState.value as AspectRatioModel).resolution
                    val heightSource = (secondaryState.value as AspectRatioModel).resolution
                    viewPortWidth = widthSource.width.toFloat()
                    viewPortHeight = heightSource.height.toFloat()
                    // The stage is resized to the viewport only when controlStageAspect is true.
                    // Otherwise it keeps its own size.
                    if (controlStageAspect) stage.setViewSize(viewPortWidth, viewPortHeight)
                    postInvalidateOnAnimation()
                    // disabled is cleared only after the stage and viewport are set up.
                    disabled = false
                }
            }
            3 -> {
                val it = p1 as StageView2
                // Refreshes an existing view the same way kind 2 sets up a new one. It leaves the
                // listeners, positionersEnabled and disabled untouched.
                it.stage = primaryState.value as StageView
                val widthSource = (secondaryState.value as AspectRatioModel).resolution
                val heightSource = (secondaryState.value as AspectRatioModel).resolution
                it.viewPortWidth = widthSource.width.toFloat()
                it.viewPortHeight = heightSource.height.toFloat()
                if (it.controlStageAspect) it.stage.setViewSize(it.viewPortWidth, it.viewPortHeight)
                it.postInvalidateOnAnimation()
                return UnitValue.INSTANCE
            }
            4 -> {
                // Stores the chosen project in primaryState first, then sets the flag in
                // secondaryState to true.
                val it = p1 as ProjectRef
                (primaryState as SnapshotMutableState<Any?>).value = it
                (secondaryState as SnapshotMutableState<Any?>).value = true
                return UnitValue.INSTANCE
            }
            else -> {
                // Repeats kind 0's shrink-to-fit steps. Any kind above 4, or below 0, reaches this
                // branch.
                val it = p1 as androidx.compose.ui.text.TextLayoutResult
                if (it.didOverflowHeight) {
                    val packed = (primaryState.value as androidx.compose.ui.unit.TextUnit).packedValue
                    TextUnitMath.checkArithmetic(packed)
                    val scaled = TextUnitMath.pack(androidx.compose.ui.unit.TextUnit.unpackValue(packed) * 0.9F, 0xff00000000L and packed)
                    (primaryState as SnapshotMutableState<Any?>).value = androidx.compose.ui.unit.TextUnit(scaled)
                } else {
                    (secondaryState as SnapshotMutableState<Any?>).value = true
                }
                return UnitValue.INSTANCE
            }
        }
    }
}
