/*
 * Holds CreationExtras.Empty, the extras with no entries, as a static field.
 */
package extras

import androidx.lifecycle.viewmodel.CreationExtras

object EmptyExtras {
    @JvmField
    val instance: CreationExtras = CreationExtras.Empty
}
