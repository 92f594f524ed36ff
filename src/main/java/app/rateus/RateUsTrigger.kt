/*
 * Lets app.rateus code refer to rating.RateUsTrigger under its own package.
 */
package app.rateus

typealias RateUsTrigger = rating.RateUsTrigger
