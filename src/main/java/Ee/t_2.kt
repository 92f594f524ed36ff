/*
 * Reads and writes the element of a captured mutable Float under the name g.
 */
package Ee

import kotlin.jvm.internal.Ref


/** element */
var Ref.FloatRef.g: Float
    get() = element
    set(value) {
        element = value
    }
