/*
 * Holds the arguments of one composable call and replays that call when invoked with a Composer,
 * choosing the target by the integer function code. Each secondary constructor fixes the code and
 * moves its parameters into the shared subject, flag, payload, extra and content fields. invoke
 * then casts those fields back to the types the chosen target expects.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose

import android.graphics.Bitmap
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.editor.bottom.photoActions
import utils.AbstractScaleType
import billing.Offer
import billing.OfferStyle
import com.facebook.imagepipeline.nativecode.b_2
import com.facebook.imageutils.c_2
import com.garlero.sidebyside.ui.editor.OddyEditorVM
import modes.BackgroundMode
import paywall.OfferCard

/** Restarts one of several composables, chosen by [function], with the captured arguments. */
class ComposeSlotLambda(
    val subject: Any?,
    val flag: Boolean,
    val payload: Any?,
    val extra: Any?,
    val content: Any?,
    val changed: Int,
    val function: Int
) : (Composer?, Int) -> Unit {

    /**
     * Fixes code 5. The four callbacks reach photoActions in this same order, payload first, even
     * though the primary constructor lists subject first.
     */
    constructor(
        payload: () -> Unit,
        subject: () -> Unit,
        extra: () -> Unit,
        content: () -> Unit,
        flag: Boolean,
        changed: Int
    ) : this(subject, flag, payload, extra, content, changed, 5)

    /**
     * Fixes code 3. The two states go to extra and content and are passed after the bitmap, with
     * flag passed last.
     */
    constructor(
        modifier: Modifier,
        bitmap: Bitmap,
        matrixWrapState: MutableState<*>,
        flagsState: MutableState<*>,
        flag: Boolean,
        changed: Int
    ) : this(modifier, flag, bitmap, matrixWrapState, flagsState, changed, 3)

    /**
     * Fixes code 2, where flag is passed third, between the view model and the change callback.
     */
    constructor(
        modifier: Modifier,
        vm: OddyEditorVM,
        flag: Boolean,
        onChange: (Any?) -> Unit,
        targetState: MutableState<*>,
        changed: Int
    ) : this(modifier, flag, vm, onChange, targetState, changed, 2)

    /**
     * Every branch ORs 1 into the stored changed mask before passing it through
     * updateChangedFlags, and each throws on a null Composer. Codes 0, 1 and 4 can only be set
     * through the primary constructor.
     */
    override fun invoke(p1: Composer?, p2: Int) {
        when(function) {
            0 -> PanelComponents.PanelTab(subject as Modifier?, flag, payload as () -> Unit, extra as Int?, content as g0.a_2, p1!!, updateChangedFlags(changed or 1))
            1 -> AbstractScaleType.BackgroundModeSheet(subject as Modifier, flag, payload as () -> Unit, extra as State<Any?>, content as Array<BackgroundMode>, p1!!, updateChangedFlags(changed or 1))
            2 -> b_2.d(subject as Modifier, payload as OddyEditorVM, flag, extra as (Any?) -> Unit, content as MutableState<*>, p1!!, updateChangedFlags(changed or 1))
            3 -> c_2.a(subject as Modifier, payload as Bitmap, extra as MutableState<*>, content as MutableState<*>, flag, p1!!, updateChangedFlags(changed or 1))
            4 -> OfferCard(subject as Offer, flag, payload as String, extra as OfferClickListener, content as OfferStyle?, p1!!, updateChangedFlags(changed or 1))
            else -> {
                val actions: @Composable () -> Unit = {
                    photoActions(payload as () -> Unit, subject as () -> Unit, extra as () -> Unit, content as () -> Unit, flag)
                }
                (actions as (Composer, Int) -> Unit).invoke(p1!!, updateChangedFlags(changed or 1))
            }
        }
    }
}
