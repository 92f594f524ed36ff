package app.descriptors

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialKind

/** The serial kinds that the descriptor builders name. */
@OptIn(ExperimentalSerializationApi::class)
object DescriptorKind {
    /** A value whose serializer is looked up at run time: SerialKind.CONTEXTUAL. */
    @JvmField
    val VALUE: SerialKind = SerialKind.CONTEXTUAL
}
