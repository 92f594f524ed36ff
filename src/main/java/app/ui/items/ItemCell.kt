package app.ui.items

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** A cell with [title]; [selected] draws it in bold; a tap runs [onClick]. */
@Composable
fun ItemCell(modifier: Modifier, title: String, selected: Boolean, onClick: () -> Any?) {
    Box(modifier.clickable { onClick() }, contentAlignment = Alignment.Center) {
        Text(title, fontWeight = if (selected) androidx.compose.ui.text.font.FontWeight.Bold else null)
    }
}
