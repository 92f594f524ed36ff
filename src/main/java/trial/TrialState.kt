/*
 * Makes paywalls.TrialState available as trial.TrialState.
 */
package trial

typealias TrialState = paywalls.TrialState
