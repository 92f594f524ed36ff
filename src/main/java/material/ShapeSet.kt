package material

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material.Shapes


/** Shapes.small */
val Shapes.smallShape: CornerBasedShape
    get() = small
