package app.offer

/** A product's price phase, as the paywall shows it. */
typealias OfferPrice = paywalls.OfferPrice
