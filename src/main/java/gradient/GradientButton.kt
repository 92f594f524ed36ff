/*
 * Picks a brush from the colour list, then stacks the Box modifiers so dimming, clipping, fill,
 * taps and padding apply in that order. Content is shown with white provided as the Material
 * content colour.
 */
package gradient

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/**
 * A button whose background is a horizontal gradient of [gradientColors], clipped to [shape]; its
 * [content] is centred inside [contentPadding] in white. A disabled button is dimmed and ignores
 * taps.
 */
@Composable
fun GradientButton(
    modifier: Modifier,
    shape: Shape,
    contentPadding: PaddingValues,
    onClick: () -> Unit,
    gradientColors: List<Color>,
    enabled: Boolean,
    content: @Composable () -> Unit,
) {
    val brush = if (gradientColors.size >= 2) {
        Brush.horizontalGradient(gradientColors)
    } else {
        // With fewer than two colours, the single colour is repeated twice for a flat fill; an
        // empty list gives transparent.
        Brush.horizontalGradient(List(2) { gradientColors.firstOrNull() ?: Color.Transparent })
    }
    // alpha comes first so it dims everything; clip comes before clickable so the tap ripple keeps
    // to the shape; padding comes last so it insets only the content while the tap area still
    // covers it.
    Box(
        modifier = modifier
            .alpha(if (enabled) 1f else 0.5f)
            .clip(shape)
            .background(brush, shape)
            .clickable(enabled = enabled, onClick = onClick)
            .padding(contentPadding),
        contentAlignment = Alignment.Center
    ) {
        // Content that reads LocalContentColor, such as Material Text and Icon, draws in white.
        CompositionLocalProvider(LocalContentColor provides Color.White) {
            content()
        }
    }
}
