/*
 * Draws the editor's top bar with a close button, a centred title and an export button. topBar
 * invokes the composable content directly with a given composer; TopBar holds the layout.
 */
package app.header

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.garlero.sidebyside.R

object EditorHeader {
    /** The editor's top bar, lowered: close on the left, the title, export on the right. */
    @JvmStatic
    fun topBar(changed: Int, defaults: Int, onClose: () -> Unit, onExport: () -> Any?, composer: Composer, title: String) {
        // The caller's changed and defaults are not forwarded.
        val content: @Composable () -> Unit = { TopBar(title, onClose, onExport) }
        // The composable lambda is called as a (Composer, Int) function with 0 as its change
        // flags.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    @Composable
    private fun TopBar(title: String, onClose: () -> Unit, onExport: () -> Any?) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 4.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onClose) {
                Icon(painterResource(R.drawable.ic_close), "close")
            }
            // weight(1f) gives the title all the width between the two buttons; because both
            // buttons have the same default size, the centred text sits in the middle of the bar.
            Text(
                title,
                Modifier.weight(1f),
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium,
            )
            // onExport's result is discarded by this wrapping lambda.
            IconButton(onClick = { onExport() }) {
                Icon(painterResource(R.drawable.ic_export), "export")
            }
        }
    }
}
