package state

import app.model.ColorPalette
import app.ui.compose.ColorState

/** The state's color. */
val ColorState.color: ColorPalette
    get() = getColor()
