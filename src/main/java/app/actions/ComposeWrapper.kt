/*
 * Adapts one of three composables (SettingsItem, ScreenHeader or StageChip) into a (Composer, Int)
 * -> Unit that can be stored and called later. kind picks the target, and four untyped slots hold
 * its arguments. The suppression lets the file call updateChangedFlags, which the Compose runtime
 * does not expose publicly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.actions

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import app.common.ScreenHeader
import app.valrorix.StageChip
import app.model.Stage
import app.settings.SettingsItem
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
class ComposeWrapper(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val flagsA: Int,
    val flagsB: Int,
    val kind: Int
) : Function2<Composer, Int, Unit> {

    /**
     * Builds the ScreenHeader wrapper (kind 1). Its parameters follow ScreenHeader's argument
     * order and are stored in the slots that invoke() reads.
     */
    constructor(
        third: (Composer, Int) -> Unit,
        first: (Composer, Int) -> Unit,
        second: String,
        fourth: Int?,
        flagsA: Int,
        flagsB: Int
    ) : this(first, second, third, fourth, flagsA, flagsB, 1)

    override fun invoke(composer: Composer, changed: Int) {
                // On every call the flags are rebuilt from flagsA with bit 0 set, while flagsB is
                // passed through unchanged. The changed argument is not read.
                val c = updateChangedFlags(flagsA or 1)
                when (kind) {
            0 -> SettingsItem(
                first as MenuEntry,
                second as Shape,
                third as (Composer, Int) -> Unit,
                fourth as () -> Unit,
                composer, c, flagsB
            )
            1 -> ScreenHeader(
                third as (Composer, Int) -> Unit,
                first as (Composer, Int) -> Unit,
                second as String,
                fourth as Int?,
                composer, c, flagsB
            )
            else -> StageChip(
                first as Modifier,
                second as MutableState<Boolean>,
                third as State<*>,
                fourth as Stage,
                composer, c, flagsB
            )
        }
    }
}
