package app.serial

import kotlinx.serialization.descriptors.SerialDescriptor

/** The descriptor of an enum class (the library's EnumDescriptor is internal): a GeneratedDescriptor. */
typealias EnumTypeDescriptor = SerialDescriptor
