package app.billing.ui

/** The plan chosen on the paywall: the offer token to buy (null for a one-time product). */
data class Plan(val offerToken: String?)
