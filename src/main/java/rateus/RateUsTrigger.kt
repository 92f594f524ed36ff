/*
 * Makes rating.RateUsTrigger reachable under the rateus package too.
 */
package rateus

typealias RateUsTrigger = rating.RateUsTrigger
