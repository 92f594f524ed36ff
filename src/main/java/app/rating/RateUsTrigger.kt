/*
 * Lets app.rating code use rating.RateUsTrigger under the local package name.
 */
package app.rating

typealias RateUsTrigger = rating.RateUsTrigger
