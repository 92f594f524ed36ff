package foundation

import androidx.compose.foundation.layout.Arrangement

/** Arrangement constants under an invented holder. */
object Arrangements {
    @JvmField
    val Center: Arrangement.HorizontalOrVertical = Arrangement.Center
}
