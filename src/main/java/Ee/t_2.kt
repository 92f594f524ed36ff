package Ee

import kotlin.jvm.internal.Ref

/** R8 name of kotlin.jvm.internal.Ref.FloatRef, a captured mutable Float; `g` is its element. */
typealias t_2 = Ref.FloatRef

/** element */
var Ref.FloatRef.g: Float
    get() = element
    set(value) {
        element = value
    }
