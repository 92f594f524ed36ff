package app.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** [text] as a choice, in the primary colour and bold while [selected]; a tap hands it to [onSelect]. */
@Composable
fun SelectableTextItem(modifier: Modifier, text: String, selected: Boolean, onSelect: (String) -> Unit) {
    Text(
        text,
        modifier.clickable { onSelect(text) }.padding(8.dp),
        color = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
        fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
    )
}
