package serializers

/** kotlinx.serialization's PolymorphicSerializer under an invented name. */
typealias SerializerHolder = kotlinx.serialization.PolymorphicSerializer<*>
