package billing

/** The colors of the paywall's offer cards (see app.billing.BillingSource). */
typealias OfferStyle = app.billing.BillingSource
