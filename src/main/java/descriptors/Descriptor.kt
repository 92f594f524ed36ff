package descriptors

/** kotlinx.serialization's SerialDescriptor under a second invented name (as in its error messages). */
typealias Descriptor = kotlinx.serialization.descriptors.SerialDescriptor
