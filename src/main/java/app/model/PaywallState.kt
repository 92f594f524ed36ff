package app.model

/** The paywall a buy-now screen shows: its products with their prices and the preselected one. */
typealias PaywallState = paywalls.TrialState
