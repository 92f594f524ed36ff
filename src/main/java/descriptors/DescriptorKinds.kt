/*
 * Exposes the open polymorphic kind as a field, so descriptor kinds can be compared against it
 * directly.
 */
package descriptors

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialKind

/** kotlinx.serialization's descriptor kinds. */
@OptIn(ExperimentalSerializationApi::class)
object DescriptorKinds {
    @JvmField
    val polymorphic: SerialKind = PolymorphicKind.OPEN
}
