/*
 * Makes sf.a_2 another name for app.billing.PeriodValue.
 */
package sf

typealias a_2 = app.billing.PeriodValue
