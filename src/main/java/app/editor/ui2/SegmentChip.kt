/*
 * Draws one toolbar chip: a centred column with a 24 dp icon above an 11 sp label cut to one line.
 * One tint colours both, the theme's primary while selected and onSurface otherwise.
 */
package app.editor.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Toolbar chip: icon over label, tinted with the primary colour while selected. */
@Composable
fun SegmentChip(
    modifier: Modifier = Modifier,
    text: String,
    icon: Int,
    selected: Boolean = false,
    onClick: () -> Unit,
) {
    val tint = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface
    // The clip comes before clickable, so the press ripple stays inside the 8 dp rounded corners.
    // Padding comes after clickable, so the padded edge is tappable too.
    Column(
        modifier = modifier.clip(RoundedCornerShape(8.dp)).clickable(onClick = onClick).padding(horizontal = 8.dp, vertical = 6.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The label text also serves as the icon's content description.
        Icon(painterResource(icon), text, Modifier.size(24.dp), tint = tint)
        Text(text, color = tint, fontSize = 11.sp, maxLines = 1)
    }
}
