package billing

/** A subscription offer of a product (see paywalls.OfferInfo). */
typealias Offer = paywalls.OfferInfo
