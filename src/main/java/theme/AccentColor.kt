package theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/** The app's accent: the material theme's primary color (as material.accentColor reads it). */
val AccentColor: Color
    @Composable
    @ReadOnlyComposable
    get() = MaterialTheme.colors.primary
