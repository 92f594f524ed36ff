/*
 * Another name for LifecycleOwner; both names denote one type.
 */
package androidx.lifecycle

typealias H_2 = LifecycleOwner
