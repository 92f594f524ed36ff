package Ee

import kotlin.jvm.internal.Ref

/** R8 name of kotlin.jvm.internal.Ref.ObjectRef, a captured mutable variable; `g` is its element. */
typealias w_2<T> = Ref.ObjectRef<T>

/** element */
var <T> Ref.ObjectRef<T>.g: T
    get() = element
    set(value) {
        element = value
    }
