package app.descriptors

/** The descriptor of one element of a serial descriptor: a SerialDescriptor. */
typealias ElementDescriptor = SerialDescriptor
