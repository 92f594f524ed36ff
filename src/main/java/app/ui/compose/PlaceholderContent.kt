/*
 * Shows a fixed-size empty-state picture in place of missing top content.
 */
package app.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.garlero.sidebyside.R

/** The empty picture shown where a screen's top content is not given. */
@Composable
fun PlaceholderContent() {
    // A full-width box 200dp high, with the picture centred.
    Box(Modifier.fillMaxWidth().height(200.dp), contentAlignment = Alignment.Center) {
        Image(painterResource(R.drawable.ic_empty), contentDescription = null)
    }
}
