package app.serial

/** The descriptor of an enum class (the library's EnumDescriptor is internal): a GeneratedDescriptor. */
typealias EnumTypeDescriptor = GeneratedDescriptor
