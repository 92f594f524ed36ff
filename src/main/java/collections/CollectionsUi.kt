package collections

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.compose.ItemAction
import background.BackgroundSheet

object CollectionsUi {

    /**
     * The collections page of the media chooser: the background collections with their titles
     * (see background.BackgroundSheet); a tapped picture goes to onSelect as (action, image url,
     * whether its collection is premium). Full screen, a close button above the sheet calls
     * onDone.
     */
    @Composable
    fun BackgroundSheet(onSelect: (ItemAction, String, Any?) -> Unit, onDone: () -> Unit, fullScreen: Boolean) {
        Column(modifier = Modifier.fillMaxSize()) {
            if (fullScreen) {
                IconButton(onClick = onDone) {
                    Icon(imageVector = Icons.Default.Close, contentDescription = "close")
                }
            }
            BackgroundSheet(
                { action, url, premium -> onSelect(action, url, premium) },
                false,
                false,
                true,
                fullScreen,
            )
        }
    }
}
