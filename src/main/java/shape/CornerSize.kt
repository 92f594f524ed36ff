package shape

import unit.Density

/** A corner size, resolved to pixels for a shape of packed size [shapeSize] (Compose Size). */
interface CornerSize {
    fun toPx(shapeSize: Long, density: Density): Float
}
