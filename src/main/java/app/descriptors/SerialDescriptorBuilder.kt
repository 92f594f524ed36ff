package app.descriptors

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

/** The builder that buildSerialDescriptor hands to its block: ClassSerialDescriptorBuilder. */
typealias SerialDescriptorBuilder = ClassSerialDescriptorBuilder

/** builder.element(name, descriptor) with its defaults: no annotations, not optional. */
fun addElement(builder: SerialDescriptorBuilder, name: String, descriptor: SerialDescriptor) {
    builder.element(name, descriptor)
}
