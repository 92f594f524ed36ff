package app.ui.music

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.IconToggleButton
import androidx.compose.material3.RangeSlider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import app.ui.compose.MultiActionLambda
import com.garlero.music.ui.player.MusicPlayerVM
import com.garlero.sidebyside.R
import com.garlero.sidebyside.ui.editor.OddyEditorVM
import model.SongItem
import render.SwitchInvoker

/**
 * The project's track in the editor: play/pause of its downloaded file (the music player follows
 * the editor's lifecycle and loads the file on resume, see EventObserver kind 2) and the part of it
 * that the project plays, from start to end in percent (levelsState, saved as the project's audio
 * config). Nothing shows while the project has no track.
 */
@Composable
fun MusicPanel(editorVM: OddyEditorVM) {
    val song by editorVM.selectedSong.collectAsState()
    val current = song ?: return
    val musicVM = hiltViewModel<MusicPlayerVM>(checkNotNull(LocalView.current.findViewTreeViewModelStoreOwner()))
    val songState = remember { mutableStateOf<SongItem?>(null) }
    songState.value = current
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner, musicVM, current) {
        MultiActionLambda(lifecycleOwner, musicVM, songState, 4).invoke(this) as DisposableEffectResult
    }
    val playing = remember { mutableStateOf(musicVM.isPlaying.value ?: false) }
    DisposableEffect(musicVM) {
        val observer = Observer<Boolean> { playing.value = it }
        musicVM.isPlaying.observeForever(observer)
        onDispose { musicVM.isPlaying.removeObserver(observer) }
    }
    val levels by editorVM.levelsState.collectAsState()
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        IconToggleButton(playing.value, { SwitchInvoker(musicVM, 7).invoke() }) {
            Icon(if (playing.value) Icons.Default.Close else Icons.Default.PlayArrow, stringResource(R.string.preview))
        }
        RangeSlider(
            value = (levels.getOrNull(0) ?: 0f)..(levels.getOrNull(1) ?: 100f),
            onValueChange = { range ->
                editorVM.levelsState.value = arrayListOf(range.start, range.endInclusive)
                // The next preview starts where the kept part starts.
                musicVM.seekPercent = range.start
            },
            modifier = Modifier.weight(1f),
            valueRange = 0f..100f,
        )
    }
}
