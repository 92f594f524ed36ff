/*
 * Forwards every descriptor member to the wrapped one except the name, equality, hash and text,
 * which take the class into account.
 */
package descriptors

import kotlin.reflect.KClass
import kotlinx.serialization.ExperimentalSerializationApi

/**
 * [original] bound to the class [kClass] it describes (kotlinx's ContextDescriptor): the same
 * descriptor, named "<name><Class>".
 */
@OptIn(ExperimentalSerializationApi::class)
class SerialDescriptorHolder(
    private val original: kotlinx.serialization.descriptors.SerialDescriptor,
    @JvmField val kClass: KClass<*>,
) : kotlinx.serialization.descriptors.SerialDescriptor by original {

    override val serialName: String = original.serialName + "<" + kClass.simpleName + ">"

    /**
     * Both the wrapped descriptor and the class must match, so the same descriptor bound to two
     * classes gives two unequal holders.
     */
    override fun equals(other: Any?): Boolean =
        other is SerialDescriptorHolder && original == other.original && other.kClass == kClass

    /**
     * Combines the class's hash with the derived name's, consistent with equals.
     */
    override fun hashCode(): Int = kClass.hashCode() * 31 + serialName.hashCode()

    override fun toString(): String = "ContextDescriptor(kClass: $kClass, original: $original)"
}
