package offers

/** What the paywall offers the user (see app.offer.TrialState). */
typealias OfferState = app.offer.TrialState
