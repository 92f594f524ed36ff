package refs

import kotlin.jvm.internal.Ref


/** The held value (Ref.LongRef.element). */
var Ref.LongRef.value: Long
    get() = element
    set(value) {
        element = value
    }
