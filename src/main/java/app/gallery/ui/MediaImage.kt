/*
 * Shows one remote picture as a cropped, rounded, clickable tile whose size comes from the
 * caller's modifier.
 */
package app.gallery.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/** The picture at previewUrl; tapping it passes the URL to onAction. */
@Composable
fun MediaImage(modifier: Modifier, previewUrl: String, onAction: (String) -> Unit) {
    // clip comes before background and clickable, so both the placeholder fill (visible while
    // loading or on failure) and the touch ripple follow the rounded corners.
    AsyncImage(
        model = previewUrl,
        contentDescription = null,
        contentScale = ContentScale.Crop,
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .background(MaterialTheme.colorScheme.surfaceVariant)
            .clickable { onAction(previewUrl) },
    )
}
