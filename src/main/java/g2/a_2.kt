package g2

import androidx.lifecycle.viewmodel.CreationExtras

/** CreationExtras.Empty under its R8 holder. */
object a_2 {
    @JvmField
    val b: CreationExtras = CreationExtras.Empty
}
