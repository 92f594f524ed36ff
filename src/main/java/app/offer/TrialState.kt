/*
 * Names the paywall trial state type within this offer package.
 */
package app.offer

typealias TrialState = paywalls.TrialState
