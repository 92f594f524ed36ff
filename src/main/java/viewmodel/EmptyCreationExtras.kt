package viewmodel

import androidx.lifecycle.viewmodel.CreationExtras

/** CreationExtras.Empty under an invented holder. */
object EmptyCreationExtras {
    @JvmField
    val INSTANCE: CreationExtras = CreationExtras.Empty
}
