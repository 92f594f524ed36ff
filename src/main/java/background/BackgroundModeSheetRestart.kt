package background

/** The restart of AbstractScaleType.BackgroundModeSheet (ComposeSlotLambda kind 1). */
typealias BackgroundModeSheetRestart = app.ui.compose.ComposeSlotLambda
