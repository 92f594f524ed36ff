/*
 * Draws one selectable item as a 64 dp rounded thumbnail with its title beneath, centred in a
 * column.
 */
package app.grid

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.items.ItemModel
import coil.compose.AsyncImage

/** A list cell for an ItemModel: its picture over its title; a tap hands the item to onClick. */
@Composable
fun ItemModelCell(item: ItemModel, onClick: (ItemModel) -> Unit) {
    // clickable comes before padding, so the 4 dp margin is part of the touch area too.
    Column(
        Modifier.clickable { onClick(item) }.padding(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Crop fills the fixed 64 dp square whatever the source's aspect ratio; the title doubles
        // as the image's description.
        AsyncImage(
            model = item.image,
            contentDescription = item.title,
            modifier = Modifier.size(64.dp).clip(RoundedCornerShape(8.dp)),
            contentScale = ContentScale.Crop,
        )
        // The column wraps its content, so a title wider than 64 dp widens the cell.
        Text(item.title, style = MaterialTheme.typography.labelSmall)
    }
}
