package app.billing

/** The offers of a paywall: its products with their prices and the preselected one. */
typealias Offers = paywalls.TrialState
