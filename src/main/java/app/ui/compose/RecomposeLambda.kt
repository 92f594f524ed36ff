/*
 * Replays one of twenty composables from three stored arguments, picked by kind, so it can be
 * composed again with only a Composer. Each branch casts first, second and third to the types its
 * target needs, then passes the Composer from p1 and one shared flags value. A wrong type fails
 * with ClassCastException only when invoke runs, not at construction. Any kind outside 0 to 18
 * falls to the final SelectionPanel branch. The file-level suppressions let the file reference
 * declarations that would otherwise not be visible to it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment as BoxAlignment
import androidx.compose.ui.platform.SoftwareKeyboardController as FocusHandle
import app.editor.OddyEditorLambda
import app.media2.MediaDataList
import app.stage.StageView
import app.template.ui.TemplateItemUiData
import app.editor.bottom.EditorTab
import editor.EditorLayoutStyle
import functions.NoArgAction
import functions.OneArgFunction
import functions.ThreeArgFunction
import androidx.compose.ui.Modifier
import lambdas.ComposableLambda
import model.SongItem
import editor.EditorControlsParams
import com.garlero.music.ui.player.MusicPlayerVM
import com.garlero.sidebyside.ui.editor.OddyEditorVM

class RecomposeLambda(
    private val first: Any,
    private val second: Any,
    private val third: Any,
    private val changedFlags: Int,
    private val kind: Int,
) : Function2<Any?, Any?, Unit> {

    /**
     * Each instance built this way replays ColorStateButton. It stores modifier, onClick and
     * colorState in that order, so the last two are swapped relative to the parameters.
     */
    constructor(
        modifier: Modifier,
        colorState: ColorState,
        onClick: NoArgAction,
        changedFlags: Int,
    ) : this(modifier, onClick, colorState, changedFlags, 12)

    /**
     * Stores selectedTab first, modifier second and tab third under kind 5. Branch 5
     * reorders them to modifier, tab, selectedTab.
     */
    constructor(
        modifier: Modifier,
        tab: EditorTab,
        selectedTab: MutableState<EditorTab>,
        changedFlags: Int,
    ) : this(selectedTab, modifier, tab, changedFlags, 5)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        // Sets the lowest bit of changedFlags before calling updateChangedFlags, and every branch
        // gets the same result. For example, changedFlags 0 and 1 both become
        // updateChangedFlags(1).
        val updated = updateChangedFlags(changedFlags or 0x1)
        // kind is fixed per instance, so a given instance always composes the same target.
        when (kind) {
            0 -> {
                // The casts inside the lambda run only when the lambda is called. Because generics
                // are erased, a MutableState holding something other than a Boolean passes this
                // cast and fails only when its value is used as a Boolean.
                val dialog: @Composable () -> Unit = {
                    ColorPickerDialog(
                        isEnabled = first as MutableState<Boolean>,
                        customColorState = second as CustomColorState,
                        colorState = third as ColorState,
                    )
                }
                (dialog as (Composer, Int) -> Unit).invoke(composer, updated)
            }

            // Passes the three values in stored order, then the Composer and the flags.
            1 -> android.support.v4.media.session.c_2.k(
                first as Modifier,
                second as Uri,
                third as ThreeArgFunction,
                composer,
                updated
            )

            2 -> EditorLayoutStyleItem(
                item = first as EditorLayoutStyle,
                onClick = second as OneArgFunction<Any?, Any?>,
                modifier = third as Modifier,
                composer = composer,
                changed = updated
            )

            3 -> android.support.v4.media.session.c_2.h(
                first as MusicPlayerVM,
                second as OddyEditorVM,
                third as Modifier,
                composer,
                updated
            )

            4 -> com.bumptech.glide.c_2.c(
                first as OddyEditorVM,
                second as Modifier,
                third as EditorControlsParams,
                composer,
                updated
            )

            5 -> {
                // Like branch 0, this goes through a no-argument @Composable lambda that is called
                // directly with the Composer and the flags.
                val tabButton: @Composable () -> Unit = {
                    com.bumptech.glide.f(
                        second as Modifier,
                        third as EditorTab,
                        first as MutableState<EditorTab>,
                    )
                }
                (tabButton as (Composer, Int) -> Unit).invoke(composer, updated)
            }

            // onClick here is cast to a two-argument function. Branches 2, 7, 8, 10, 17, 18 and
            // the final one cast their callback to OneArgFunction instead.
            6 -> CustomFontTemplate(
                data = first as TemplateItemUiData,
                isUnlocked = second as NoArgAction,
                onClick = third as (Any?, Any?) -> Any?,
                composer = composer,
                changed = updated
            )

            7 -> TemplateStatusIcon(
                data = first as TemplateItemUiData,
                alignment = second as BoxAlignment,
                onClick = third as OneArgFunction<Any?, Any?>,
                composer = composer,
                changed = updated
            )

            8 -> TextOptionItem(
                item = first as String,
                isSelected = second as NoArgAction,
                onClick = third as OneArgFunction<Any?, Any?>,
                composer = composer,
                changed = updated
            )

            9 -> TitledActionBar(
                onAction = first as NoArgAction,
                isActive = second as NoArgAction,
                title = third as String,
                composer = composer,
                changed = updated
            )

            10 -> com.facebook.imagepipeline.nativecode.b_2.f(
                first as String,
                second as List<String>,
                third as OneArgFunction<Any?, Any?>,
                composer,
                updated
            )

            11 -> SelectedPhotosBar(
                modifier = first as Modifier,
                selectedPhotos = second as MediaDataList,
                onDone = third as NoArgAction,
                composer = composer,
                changed = updated
            )

            // Takes onClick from second and colorState from third, matching the order the kind-12
            // constructor stores them in.
            12 -> ColorStateButton(
                modifier = first as Modifier,
                colorState = third as ColorState,
                onClick = second as NoArgAction,
                composer = composer,
                changed = updated
            )

            13 -> TitleWithSubtitle(
                modifier = first as Modifier,
                title = second as String,
                subtitle = third as String,
                composer = composer,
                changed = updated
            )

            14 -> com.bumptech.glide.e_2.j(
                first as Modifier,
                second as OddyEditorLambda,
                third as ComposableLambda,
                composer,
                updated
            )

            15 -> com.bumptech.glide.e_2.G(
                first as FocusHandle,
                second as () -> Unit,
                third as () -> Unit,
                composer,
                updated
            )

            // Only the State part of labelState is checked at runtime. A State holding a
            // non-String fails only when its value is read as String?.
            16 -> StageLabel(
                modifier = first as Modifier,
                labelState = second as androidx.compose.runtime.State<String?>,
                stage = third as StageView,
                composer = composer,
                changed = updated
            )

            17 -> TextItemRow(
                modifier = first as Modifier,
                item = second as String,
                onItemSelected = third as OneArgFunction<Any?, Any?>,
                composer = composer,
                changed = updated
            )

            18 -> SongActions(
                osEffect = first as NoArgAction,
                onConfirm = second as OneArgFunction<Any?, Any?>,
                song = third as SongItem,
                composer = composer,
                changed = updated
            )

            else -> SelectionPanel(
                modifier = first as Modifier,
                selected = second as SelectableOption,
                onSelect = third as OneArgFunction<Any?, Any?>,
                composer = composer,
                changed = updated
            )
        }
    }
}
