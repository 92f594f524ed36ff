package state

import app.ui.compose.ColorState

/** The state's opacity. */
val ColorState.alpha: Float
    get() = getAlpha()
