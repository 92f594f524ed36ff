package app.builtins

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor

/** Descriptors of the built-in primitive serializers. */
object PrimitiveSerializers {
    /** String.serializer().descriptor ("kotlin.String"). */
    @JvmField
    val STRING: SerialDescriptor = String.serializer().descriptor
}
