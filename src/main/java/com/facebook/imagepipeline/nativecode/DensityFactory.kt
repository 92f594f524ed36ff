package com.facebook.imagepipeline.nativecode

import android.content.Context
import androidx.compose.ui.unit.Density

/** Builds the Compose Density of a context's display metrics and font scale. */
object DensityFactory {
    @JvmStatic
    fun density(context: Context): Density = Density(context)
}
