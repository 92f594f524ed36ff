/*
 * Another name for LifecycleObserver; both names denote one type.
 */
package androidx.lifecycle

typealias G_2 = LifecycleObserver
