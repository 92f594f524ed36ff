package refs

import kotlin.jvm.internal.Ref

/** A captured Long variable: Ref.LongRef. */
typealias LongHolder = Ref.LongRef

/** The held value (Ref.LongRef.element). */
var Ref.LongRef.value: Long
    get() = element
    set(value) {
        element = value
    }
