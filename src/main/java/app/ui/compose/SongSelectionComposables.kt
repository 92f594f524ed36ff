/*
 * Shows the editor's chosen song and a row for choosing another, as lowered composables. songPanel
 * reads selectedSong from editorVM as compose state and calls selectSongButton directly below the
 * title, so the button's group nests in the panel's. The button runs onChoose on tap. Both open
 * restart groups and register ComposeParamsLambda scopes (kinds 3 and 4).
 */
package app.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.media.CallbackAction
import app.ui.buy.ComposeParamsLambda
import com.garlero.sidebyside.R
import com.garlero.sidebyside.ui.editor.OddyEditorVM

/** The music panel of the editor, lowered (restarts through ComposeParamsLambda kinds 3 and 4). */
object SongSelectionComposables {
    /**
     * Panel with the song title, or the choose-track text when no song is set, above the choose
     * button.
     */
    @JvmStatic
    fun songPanel(editorVM: OddyEditorVM, onChoose: CallbackAction, composer: Composer, changed: Int) {
        val group = composer.startRestartGroup(0x5009a1e)
        val body: @Composable () -> Unit = {
            val song by editorVM.selectedSong.collectAsState()
            Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                // When selectedSong holds null, the same prompt string that labels the button is
                // shown here.
                Text(song?.title ?: stringResource(R.string.choose_custom_track))
                // currentComposer is the composer the body runs in, so the button's restart group
                // opens inside this Column.
                selectSongButton(Modifier.fillMaxWidth(), onChoose, androidx.compose.runtime.currentComposer, 0)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(group, 0)
        // Nothing is registered when endRestartGroup returns null.
        group.endRestartGroup()?.updateScope(ComposeParamsLambda(editorVM, onChoose, changed, 3))
    }
    /**
     * A clickable row holding a music icon and the choose-track label; each tap calls onChoose
     * once.
     */
    @JvmStatic
    fun selectSongButton(modifier: Modifier, onChoose: CallbackAction, composer: Composer, changed: Int) {
        val group = composer.startRestartGroup(0x5e1ec7b)
        val body: @Composable () -> Unit = {
            Row(modifier.clickable { onChoose() }.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                // The icon has a null contentDescription, so accessibility services read only the
                // text beside it.
                Icon(painterResource(R.drawable.ic_control_music), contentDescription = null, modifier = Modifier.size(24.dp))
                Text(stringResource(R.string.choose_custom_track), Modifier.padding(start = 12.dp))
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(group, 0)
        group.endRestartGroup()?.updateScope(ComposeParamsLambda(modifier, onChoose, changed, 4))
    }
}
