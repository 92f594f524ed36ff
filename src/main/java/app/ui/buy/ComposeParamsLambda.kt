/*
 * Holds two untyped arguments and a saved change mask, and calls one target composable when
 * invoked. kind picks the target. Each branch casts subject and handler to the types that target
 * takes, so an instance built with a mismatched pair throws ClassCastException when it is invoked.
 * Each branch passes the stored flags with bit 0 set, run through ComposeUtils.updateChangedFlags.
 * The Int the composer hands in is not used.
 */
package app.ui.buy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.editor.MediaChooserLambda
import app.editor.ui2.EditorComposables
import androidx.compose.runtime.Composable
import app.editor.EditControlsBar
import app.editor.ui.ControlKind
import app.editor.ui.ControlType
import app.media.CallbackAction
import app.model.ColorPalette
import app.scroll.DispatchLambda
import app.support2.UiHelpers
import app.ui.compose.ActivityGetter
import app.ui.compose.BackAction
import app.ui.compose.ButtonComposable
import app.ui.compose.ColorState
import app.ui.compose.ControlButton
import androidx.compose.runtime.MutableState
import app.ui.compose.SearchComposables
import app.ui.compose.SearchFieldValue
import app.ui.compose.SongSelectionComposables
import app.ui.compose.TitleTextComposables
import app.ui.compose.WatermarkComposables
import app.ui.compose.WatermarkSettings
import app.ui.compose2.OfferComposables
import app.ui.compose2.TrialState
import app.ui.util.AppUtils
import app.ui.util.ComposeUtils
import com.garlero.music.ui.ChooseTrackVM
import com.garlero.sidebyside.ui.editor.OddyEditorVM

class ComposeParamsLambda(
    val subject: Any?,
    val handler: Any?,
    val flags: Int,
    val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, param2: Int) {
        // Kinds 0 to 15 each name one target. Any other value, negatives included, goes to
        // AppUtils.provideContent, which gets subject without a cast.
        when (kind) {
            // For example, kind 0 with flags 6 passes 7 to updateChangedFlags. subject supplies
            // the text and handler the click action.
            0 -> ComposeTextHelper.textButton(subject as String, handler as () -> Unit, composer, ComposeUtils.updateChangedFlags(flags or 1))
            1 -> BuyNowBackHandler(subject as ActivityGetter, handler as BackAction, composer, ComposeUtils.updateChangedFlags(flags or 1))
            // Kinds 2 and 6 both draw a control tab, from different sources: kind 2 needs a
            // ControlType and kind 6 a ControlKind.
            2 -> EditorComposables.ControlTab(subject as ControlType, handler as MutableState<*>, composer, ComposeUtils.updateChangedFlags(flags or 1))
            3 -> SongSelectionComposables.songPanel(subject as OddyEditorVM, handler as CallbackAction, composer, ComposeUtils.updateChangedFlags(flags or 1))
            4 -> SongSelectionComposables.selectSongButton(subject as Modifier, handler as CallbackAction, composer, ComposeUtils.updateChangedFlags(flags or 1))
            5 -> UiHelpers.backgroundPanel(subject as OddyEditorVM, handler as MediaChooserLambda, composer, ComposeUtils.updateChangedFlags(flags or 1))
            6 -> UiHelpers.ControlTab(subject as ControlKind, handler as MutableState<*>, composer, ComposeUtils.updateChangedFlags(flags or 1))
            7 -> {
                val bar: @Composable () -> Unit = { EditControlsBar(subject as CallbackAction, handler as () -> Unit) }
                (bar as (Composer, Int) -> Unit).invoke(composer, ComposeUtils.updateChangedFlags(flags or 1))
            }
            // handler is cast to MutableState<*>, so the state's value type is not checked here.
            // The same holds for kinds 2 and 6.
            8 -> OfferComposables.OffersList(subject as TrialState, handler as MutableState<*>, composer, ComposeUtils.updateChangedFlags(flags or 1))
            9 -> TitleTextComposables.drawTitleText(subject as String, handler as Modifier, composer, ComposeUtils.updateChangedFlags(flags or 1))
            10 -> ButtonComposable.colorPreview(subject as Modifier, handler as ColorState, composer, ComposeUtils.updateChangedFlags(flags or 1))
            // Kinds 11 to 13, 15 and the fallback expect handler as a one-argument function. The
            // cast checks only that it is a one-argument function, not its parameter type.
            11 -> ControlButton.colorRow(subject as ArrayList<*>, handler as (Any?) -> Unit, composer, ComposeUtils.updateChangedFlags(flags or 1))
            12 -> ControlButton.paletteRow(subject as ColorPalette, handler as (Any?) -> Unit, composer, ComposeUtils.updateChangedFlags(flags or 1))
            13 -> WatermarkComposables.platformWatermark(subject as WatermarkSettings, handler as (Any?) -> Unit, composer, ComposeUtils.updateChangedFlags(flags or 1))
            14 -> SearchComposables.SearchBar(subject as SearchFieldValue, handler as DispatchLambda, composer, ComposeUtils.updateChangedFlags(flags or 1))
            15 -> SearchComposables.SearchField(subject as ChooseTrackVM, handler as (Any?) -> Unit, composer, ComposeUtils.updateChangedFlags(flags or 1))
            else -> AppUtils.provideContent(subject, handler as (Any?) -> Unit, composer, ComposeUtils.updateChangedFlags(flags or 1))
        }
    }
}
