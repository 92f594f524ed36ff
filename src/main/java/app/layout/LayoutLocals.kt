package app.layout

import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density

object LayoutLocals {
    /** The composition local of the density that layout measures with. */
    @JvmField
    val current: CompositionLocal<Density> = LocalDensity
}
