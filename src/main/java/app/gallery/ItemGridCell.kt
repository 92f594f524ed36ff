package app.gallery

import J.f_2
import Q.Q_2
import Q.T
import android.net.Uri
import android.support.v4.media.session.c_2
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.b_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import Q.k
import androidx.compose.foundation.layout.b
import androidx.compose.foundation.lazy.grid.LazyGridState

/**
 * Grid cell for the item at [index]: shrinks while selected, is only clickable
 * while the grid is not scrolling and shows the duration of videos.
 */
@Composable
fun ItemGridCell(
    items: List<PhotoModel>,
    isSelected: (Uri) -> Boolean,
    cellWidth: Float,
    padding: Dp,
    settings: LazyGridState,
    onClick: (PhotoModel, Boolean) -> Unit,
    imageLoader: @Composable (Uri) -> Unit,
    index: Int,
) {
    val item = items[index]
    // Selected cells shrink to 90% over 300 ms and grow back when deselected.
    val animatedScale = animateFloatAsState(
        targetValue = if (isSelected(item.path)) 0.9f else 1.0f,
        animationSpec = tween(300),
        label = "animatedScale",
    )
    var modifier = Modifier
        .graphicsLayer {
            scaleX = animatedScale.value
            scaleY = animatedScale.value
        }
        .aspectRatio(cellWidth, false)
        .clip(f_2.a(padding))
    if (item.isVideo) {
        modifier = modifier.background(androidx.compose.ui.graphics.Color((T.a.current as Q_2).k().toULong()), RectangleShape)
    }
    // Clicks attach only while the grid is not scrolling, so that state must be read fresh on
    // recomposition.
    if (!settings.isScrollInProgress) {
        modifier = modifier.clickable { onClick(item, false) }
    }
    Box(modifier = modifier) {
        c_2.k(b_2.a.b(), item.path, imageLoader)
        if (item.isVideo) {
            // Duration is in milliseconds; 125000 gives 125 s, mins 2, rs 5, shown as " 2:05".
            // Whole hours are counted into the minutes.
            val seconds = item.duration / 1000
            val mins = seconds / 60
            val rs = seconds % 60
            val time = String.format("%2d:%02d", mins, rs)
            c_2.o(time, null, isSelected(item.path))
        }
    }
}
