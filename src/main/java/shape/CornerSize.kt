package shape

/** A corner size, resolved to pixels for a shape of packed size [shapeSize] (Compose Size). */
interface CornerSize {
    fun toPx(shapeSize: Long, density: androidx.compose.ui.unit.Density): Float
}
