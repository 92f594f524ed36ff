package styles

/** The colors of the paywall footer (see app.billing.BillingSource). */
typealias FooterStyle = app.billing.BillingSource
