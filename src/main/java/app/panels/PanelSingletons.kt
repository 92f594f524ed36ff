/*
 * Draws the editor's tool panel: the open control tab's content above a row of tab buttons. The
 * open tab lives in a remembered state that the tab buttons write. A LaunchedEffect copies that
 * tab's index into the saved tab state of ToolPanelActions, and the first composition restores the
 * tab from there. The lowered helpers it calls take the current composer explicitly.
 */
package app.panels

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.editor.ui.ControlType
import app.editor.ui2.EditorComposables
import app.support2.UiHelpers
import com.garlero.sidebyside.R
import com.garlero.sidebyside.ui.editor.OddyEditorVM

object PanelSingletons {
    /**
     * This order fixes the saved index: 0 is LAYOUT, 1 SETTINGS, 2 ADD and 3 MUSIC.
     */
    private val TABS = listOf(ControlType.LAYOUT, ControlType.SETTINGS, ControlType.ADD, ControlType.MUSIC)

    /**
     * The editor's tool panel, lowered: the control tabs (layout templates, ratio and spacing,
     * things to add, music) and the open tab's content. The open tab is the saved tab index.
     */
    @JvmField
    val toolPanel: (OddyEditorVM, Modifier, ToolPanelActions, Composer, Int) -> Unit = { editorVM, modifier, actions, composer, _ ->
        val content: @Composable () -> Unit = { ToolPanel(editorVM, modifier, actions) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    @Composable
    private fun ToolPanel(editorVM: OddyEditorVM, modifier: Modifier, actions: ToolPanelActions) {
        @Suppress("UNCHECKED_CAST")
        val tabIndex = actions.selectedTab as MutableState<Any?>
        // The tab buttons select a type; its index is kept in the saved state.
        val typeState = androidx.compose.runtime.remember {
            // Read only once. A saved 2 opens ADD, and a missing or non-Int value opens index 0.
            // An index outside 0..3, such as 7, falls back to LAYOUT.
            androidx.compose.runtime.mutableStateOf<Any?>(TABS.getOrElse((tabIndex.value as? Int) ?: 0) { ControlType.LAYOUT })
        }
        val tab = typeState.value as ControlType
        // Keyed on tab, so the index is written back only when the open tab changes. A type
        // outside TABS gives an indexOf of -1, which is stored as 0.
        androidx.compose.runtime.LaunchedEffect(tab) {
            tabIndex.value = TABS.indexOf(tab).coerceAtLeast(0)
        }
        val composer = currentComposer
        Column(modifier) {
            // LAYOUT, and any type not named here, shows the layout editor panel.
            when (tab) {
                ControlType.SETTINGS -> UiHelpers.editorControls(Modifier.fillMaxWidth(), editorVM, composer, 0)
                // onMusic, onGif and onLogo return a value, so each is wrapped in a lambda that
                // returns Unit for the helper.
                ControlType.ADD -> UiHelpers.drawEditorContent(
                    editorVM, actions.watermarkEnabled as MutableState<*>,
                    actions.onPhoto, { actions.onMusic() }, actions.onText, actions.onColor,
                    { actions.onGif() }, actions.onWatermark, { actions.onLogo() },
                    composer, 0,
                )
                ControlType.MUSIC -> Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    UiHelpers.editorOptions(Modifier.fillMaxWidth(), editorVM, composer, 0)
                    // This button runs the same onMusic callback as the add tab.
                    Button(onClick = { actions.onMusic() }) { Text(stringResource(R.string.choose_custom_track)) }
                }
                else -> EditorComposables.editorPanel(Modifier.fillMaxWidth(), editorVM, composer, 0)
            }
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                // One tab is drawn per TABS entry. All of them write to the same typeState, which
                // the when above reads.
                for (type in TABS) {
                    EditorComposables.ControlTab(type, typeState, composer, 0)
                }
            }
        }
    }
}
