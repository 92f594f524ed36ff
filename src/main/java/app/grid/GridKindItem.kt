package app.grid

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A grid cell naming a media kind; a tap hands the kind to onClick. */
@Composable
fun GridKindItem(kind: GridKind, onClick: (Any?) -> Unit) {
    Text(kind.name, Modifier.clickable { onClick(kind) }.padding(16.dp))
}
