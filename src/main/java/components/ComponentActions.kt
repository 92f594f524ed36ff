package components

/** The state setters and readers of the app's screens (see StateUpdateLambda's modes). */
typealias ComponentActions = app.ui.compose.StateUpdateLambda
