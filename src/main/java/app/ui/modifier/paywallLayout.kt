package app.ui.modifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

/** Clips the paywall button to [shape], so that the background drawn after it follows the shape. */
fun Modifier.paywallLayout(shape: Shape): Modifier = clip(shape)
