/*
 * Draws one media panel row: the state's title in a vertically centred row, with 12 dp of
 * horizontal padding inside the clickable area, so a tap anywhere in the row calls onClick. The
 * body lambda runs directly on the given composer.
 */
package editorpanel

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.media.MediaPanelState

/** A media panel row, lowered: its title, highlighted while selected; a tap runs onClick. */
fun EditorPanel(modifier: Modifier, state: MediaPanelState, onClick: () -> Any?, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = {
        Row(modifier.clickable { onClick() }.padding(horizontal = 12.dp), verticalAlignment = Alignment.CenterVertically) {
            // The colour is read again on each recomposition, so a change of state.selected shows
            // at once: primary while selected, onSurface otherwise.
            Text(state.title, color = if (state.selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface)
        }
    }
    // The lambda runs in its lowered (Composer, Int) form with changed flags 0; changed is not
    // passed on.
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}
