package app.serializers

import kotlin.reflect.KClass
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.SerialDescriptor

/** kotlinx.serialization's PolymorphicSerializer (see serializers.SerializerHolder). */
typealias PolymorphicTypeSerializer = kotlinx.serialization.PolymorphicSerializer<*>

/** The serializer's descriptor (R8 kept the getter as a call). */
fun PolymorphicSerializer<*>.descriptor(): SerialDescriptor = descriptor

/**
 * The class annotations the serializer was made with: the library keeps them in a private field and
 * puts them on its descriptor, so they are read from there.
 */
@OptIn(ExperimentalSerializationApi::class)
val PolymorphicSerializer<*>.annotations: List<Annotation>
    get() = descriptor.annotations

/** KClass.simpleName (R8 kept the getter as a call). */
fun KClass<*>.simpleName(): String? = simpleName
