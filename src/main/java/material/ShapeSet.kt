package material

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material.Shapes

/** material's Shapes under an invented name. */
typealias ShapeSet = Shapes

/** Shapes.small */
val Shapes.smallShape: CornerBasedShape
    get() = small
