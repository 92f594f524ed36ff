/*
 * Another name for AndroidViewModel; both names denote one type.
 */
@file:JvmName("a_2Alias")

package androidx.lifecycle

typealias a_2 = AndroidViewModel
