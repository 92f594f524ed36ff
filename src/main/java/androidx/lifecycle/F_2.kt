/*
 * Another name for LifecycleEventObserver; both names denote one type.
 */
package androidx.lifecycle

typealias F_2 = LifecycleEventObserver
