/*
 * Another name for Lifecycle.State; both names denote one type.
 */
package androidx.lifecycle

typealias A_2 = Lifecycle.State
