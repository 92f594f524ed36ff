package ue

/** R8 name of kotlin.coroutines.Continuation. */
typealias d_2<T> = kotlin.coroutines.Continuation<T>
