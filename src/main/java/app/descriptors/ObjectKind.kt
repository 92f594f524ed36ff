package app.descriptors

import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind

/** The serial kind of an object (an enum entry, a Kotlin object): StructureKind.OBJECT. */
object ObjectKind {
    @JvmField
    val INSTANCE: SerialKind = StructureKind.OBJECT
}
