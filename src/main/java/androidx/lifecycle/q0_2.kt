/*
 * Another name for ViewModel; both names denote one type.
 */
package androidx.lifecycle

typealias q0_2 = ViewModel
