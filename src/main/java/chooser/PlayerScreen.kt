/*
 * Lays out a padded column with a close-icon button that calls onBack and then the caller's
 * content.
 */
package chooser

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.garlero.sidebyside.R

/** The music player screen: a back button over the player content. */
@Composable
fun PlayerScreen(onBack: () -> Unit, content: Any?) {
    Column(Modifier.padding(8.dp)) {
        IconButton(onClick = onBack) { Icon(painterResource(R.drawable.ic_close), "back") }
        // Content is drawn only when it is a composable lambda; null or any other value leaves
        // just the button.
        @Suppress("UNCHECKED_CAST")
        (content as? @Composable () -> Unit)?.invoke()
    }
}
