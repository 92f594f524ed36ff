package app.billing.model

/** The paywall's products with their prices and the preselected one; null while loading. */
typealias ProductsState = paywalls.TrialState?
