package app.ui.compose

import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.toComposePathEffect

/** The Compose path effect of a platform (android.graphics) path effect. */
fun PlatformPathEffect(effect: android.graphics.PathEffect): PathEffect = effect.toComposePathEffect()
