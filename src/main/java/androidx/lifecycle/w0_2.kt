/*
 * Another name for ViewModelStoreOwner; both names denote one type.
 */
package androidx.lifecycle

typealias w0_2 = ViewModelStoreOwner
