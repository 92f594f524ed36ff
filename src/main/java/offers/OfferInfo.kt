/*
 * Makes the paywall offer type available under the offers package.
 */
package offers

typealias OfferInfo = paywalls.OfferInfo
