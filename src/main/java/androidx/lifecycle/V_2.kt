/*
 * Generic alias of MutableLiveData; V_2<T> and MutableLiveData<T> are identical.
 */
package androidx.lifecycle

typealias V_2<T> = MutableLiveData<T>
