package app.ui.compose2

/** A paywall's products with their prices and the preselected one. */
typealias TrialState = paywalls.TrialState
