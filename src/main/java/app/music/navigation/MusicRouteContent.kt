package app.music.navigation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

/**
 * The content of a music route (called with the route scope, the back stack entry, the composer
 * and the flags). Kind 2 ("music_main"): the chosen song, if any, and a button that leaves with
 * [first] (the screen's action); the song list fills [second]. Kind 3 ("music_downloading"): a
 * progress indicator while the song in [first] is handed to [third] (the song action), after which
 * [second] (the screen's action) runs once.
 */
class MusicRouteContent(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : (Any?, Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, entry: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        val body: @Composable () -> Unit = if (kind == 2) {
            {
                val onAction = first as () -> Any?
                val selectedSong = second as MutableState<*>
                val navController = third as NavHostController
                Column(
                    Modifier.fillMaxSize().padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(selectedSong.value?.toString().orEmpty())
                    Button(onClick = {
                        navController.popBackStack()
                        onAction()
                    }) {
                        Text("OK")
                    }
                }
            }
        } else {
            {
                val selectedSong = first as MutableState<*>
                val onAction = second as () -> Any?
                val onSongAction = third as (Any?) -> Any?
                Column(
                    Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    CircularProgressIndicator()
                }
                LaunchedEffect(selectedSong.value) {
                    onSongAction(selectedSong.value)
                    onAction()
                }
            }
        }
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
        return Unit
    }
}
