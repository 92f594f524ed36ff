package material

import androidx.compose.material.Colors


/** The base (unselected) content color: onSurface, raw. */
fun Colors.baseColor(): Long = onSurface.value.toLong()
