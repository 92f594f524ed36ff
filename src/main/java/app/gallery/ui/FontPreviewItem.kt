/*
 * Lays out a titled, horizontally scrolling row whose items are supplied by the caller. The title
 * and the row share the same 16 dp side inset, so the first item lines up under the title.
 */
package app.gallery.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A titled section: fontName above a horizontal list built by content. */
@Composable
fun FontPreviewItem(fontName: String, content: (LazyListScope) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Text(
            text = fontName,
            style = MaterialTheme.typography.titleMedium,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
        )
        // contentPadding insets only the scrolled content, so items still scroll to the screen
        // edges; spacedBy adds 8 dp between items but none at the ends.
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // content runs in the row's LazyListScope, so it must add its entries with item or
            // items there.
            content(this)
        }
    }
}
