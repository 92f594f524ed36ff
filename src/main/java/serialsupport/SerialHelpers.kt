package serialsupport

import descriptors.SerialDescriptorBuilder
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.elementDescriptors

/** Descriptor helpers of kotlinx.serialization. */
@OptIn(ExperimentalSerializationApi::class)
object SerialHelpers {
    /**
     * The hash code of a descriptor (kotlinx's hashCodeImpl): its name, then the names and kinds
     * of its type parameters' elements.
     */
    @JvmStatic
    fun compute(builder: SerialDescriptorBuilder, typeParameters: Array<SerialDescriptor>): Int {
        var result = builder.serialName.hashCode()
        result = 31 * result + typeParameters.contentHashCode()
        val elementDescriptors = typeParameters.flatMap { it.elementDescriptors }
        val namesHash = elementDescriptors.fold(1) { hash, element -> 31 * hash + element.serialName.hashCode() }
        val kindHash = elementDescriptors.fold(1) { hash, element -> 31 * hash + element.kind.hashCode() }
        result = 31 * result + namesHash
        result = 31 * result + kindHash
        return result
    }
}
