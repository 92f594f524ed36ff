package state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.model.ColorPalette
import app.ui.compose.ColorState

/** A remembered ColorState starting at [initial] (white by default), fully opaque. */
@Composable
fun rememberColorState(initial: ColorPalette = ColorPalette.DEFAULT): ColorState = remember { ColorState(initial) }
