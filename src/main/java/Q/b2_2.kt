package Q

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material.Shapes


/** small (R8 field a). */
val Shapes.a: CornerBasedShape
    get() = small
