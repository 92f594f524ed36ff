package app.serial

/**
 * A descriptor that the serialization plugin generates (PluginGeneratedSerialDescriptor, an
 * internal API): read through the public SerialDescriptor.
 */
typealias GeneratedDescriptor = kotlinx.serialization.descriptors.SerialDescriptor
