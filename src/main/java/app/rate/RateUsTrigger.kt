/*
 * Lets app.rate code name rating.RateUsTrigger without importing that package.
 */
package app.rate

typealias RateUsTrigger = rating.RateUsTrigger
