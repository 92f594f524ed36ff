package app.support2

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** A template's title at the top of its box; local titles are shown in bold. */
@Composable
fun BoxScope.TemplateTitle(title: String, local: Boolean) {
    Text(
        title,
        Modifier.align(Alignment.TopCenter).padding(8.dp),
        fontWeight = if (local) FontWeight.Bold else FontWeight.Normal,
    )
}
