/*
 * Pairs a display title and a drawable resource id with a Resolution in one immutable value with
 * structural equality.
 */
package app.ui.media

import androidx.annotation.DrawableRes
import app.model.Resolution

data class AspectRationModel(val title: String, @DrawableRes val iconResId: Int, val resolution: Resolution)
