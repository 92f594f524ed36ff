/*
 * Shows a catalogue item's preview, loaded by Coil and cropped into a rounded square of size dp
 * with 4 dp padding around it. A tap passes the item to onClick.
 */
package app.catalog.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.catalog.CatalogItem
import coil.compose.AsyncImage

/** A catalogue cell of size dp: outlined while selected, dimmed while it is the current one. */
@Composable
fun CatalogItemCell(item: CatalogItem, selected: Boolean, current: Boolean, onClick: (CatalogItem) -> Unit, size: Float) {
    // Padding comes first, so it lies outside the tappable area. Clip precedes the border, so both
    // follow the 8 dp corners. When the cell is not selected, the border drops to 0 dp and
    // transparent, and alpha 0.6 dims only the current item.
    AsyncImage(
        model = item.imageUrl,
        contentDescription = item.id,
        contentScale = ContentScale.Crop,
        modifier = Modifier
            .padding(4.dp)
            .size(size.dp)
            .clip(RoundedCornerShape(8.dp))
            .border(if (selected) 2.dp else 0.dp, if (selected) MaterialTheme.colorScheme.primary else Color.Transparent, RoundedCornerShape(8.dp))
            .alpha(if (current) 0.6f else 1f)
            .clickable { onClick(item) },
    )
}
