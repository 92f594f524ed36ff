package app.descriptors

import kotlinx.serialization.ExperimentalSerializationApi

/**
 * A descriptor made by buildSerialDescriptor (the library's SerialDescriptorImpl is internal, so the
 * public SerialDescriptor stands for it); its element names and descriptors are read by index.
 */
typealias BuiltDescriptor = SerialDescriptor

/** The names of the elements, in order (the implementation's elementNames array). */
@OptIn(ExperimentalSerializationApi::class)
val BuiltDescriptor.elementNames: List<String>
    get() = List(elementsCount) { getElementName(it) }

/** The descriptors of the elements, in order (the implementation's elementDescriptors array). */
@OptIn(ExperimentalSerializationApi::class)
val BuiltDescriptor.elementDescriptors: List<SerialDescriptor>
    get() = List(elementsCount) { getElementDescriptor(it) }
