package background

/** The menu of background modes (MenuContentLambda kind 1: a row per mode, BLUR left out). */
typealias BackgroundModeSheetContent = app.ui.compose.MenuContentLambda
