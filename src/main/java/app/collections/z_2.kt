package app.collections

/** The shared empty list of the standard library, kept by R8 as [g]. */
object z_2 {
    @JvmField
    val g: List<Nothing> = emptyList()
}
