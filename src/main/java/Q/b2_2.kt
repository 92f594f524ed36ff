package Q

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material.Shapes

/** R8 name of androidx.compose.material.Shapes. */
typealias b2_2 = Shapes

/** small (R8 field a). */
val Shapes.a: CornerBasedShape
    get() = small
