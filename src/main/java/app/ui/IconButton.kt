package app.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

/** An icon button in the top end corner of its box. */
@Composable
fun BoxScope.IconButton(icon: Int, onClick: () -> Unit, local: Boolean) {
    androidx.compose.material3.IconButton(onClick = onClick, modifier = Modifier.align(Alignment.TopEnd)) {
        Icon(painterResource(icon), null)
    }
}
