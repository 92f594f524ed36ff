package app.descriptors

/** kotlinx.serialization's SerialDescriptor under an invented package. */
typealias SerialDescriptor = kotlinx.serialization.descriptors.SerialDescriptor

/** The descriptor's serial name (R8 kept the getter as a call). */
fun SerialDescriptor.serialName(): String = serialName

/** The annotations of the described class (R8 kept the getter as a call). */
@OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
fun SerialDescriptor.annotations(): List<Annotation> = annotations
