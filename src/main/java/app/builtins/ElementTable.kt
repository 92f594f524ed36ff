package app.builtins

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * A plugin-generated descriptor read as its table of elements (the library's own fields are
 * private, so the public SerialDescriptor stands for it).
 */
typealias ElementTable = SerialDescriptor

/** The element names, in order. */
@OptIn(ExperimentalSerializationApi::class)
val ElementTable.names: List<String>
    get() = List(elementsCount) { getElementName(it) }

/** The descriptor of element [index]. */
@OptIn(ExperimentalSerializationApi::class)
fun ElementTable.descriptorAt(index: Int): SerialDescriptor = getElementDescriptor(index)
