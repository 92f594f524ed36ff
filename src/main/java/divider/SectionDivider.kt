package divider

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The small red dot drawn over the menu button while there is something new in it. */
@Composable
fun SectionDivider(modifier: Modifier) {
    Box(modifier.size(8.dp).background(Color.Red, CircleShape))
}
