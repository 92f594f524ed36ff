package descriptors

import kotlinx.serialization.ExperimentalSerializationApi

/**
 * A descriptor being built: its [serialName], its element names and the descriptors of its type
 * [parameters].
 */
@OptIn(ExperimentalSerializationApi::class)
class SerialDescriptorBuilder(
    @JvmField val serialName: String,
    @JvmField val parameters: Array<kotlinx.serialization.descriptors.SerialDescriptor>,
) {
    @JvmField
    val elementNames = ArrayList<String>()
}
