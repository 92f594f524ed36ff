/*
 * Lets app.subscription code use the paywalls module's TrialState type unchanged.
 */
package app.subscription

typealias TrialState = paywalls.TrialState
