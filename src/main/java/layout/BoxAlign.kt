package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/** Invented holder of Column.kt's measure policy. */
object BoxAlign {
    /** columnMeasurePolicy(verticalArrangement, horizontalAlignment), lowered. */
    @JvmStatic
    fun columnPolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        C.A_2.a(arrangement, alignment, composer, changed)
}
