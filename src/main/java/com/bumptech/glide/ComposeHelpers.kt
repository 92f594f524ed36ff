package com.bumptech.glide

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier

/** Layout modifier helpers. */
object ComposeHelpers {
    /** fillMaxWidth([fraction]). */
    @JvmStatic
    fun fillWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
}
