package d8

/** The empty map of assisted view model factories (no view model uses assisted injection). */
object j0_2 {
    @JvmField
    val E: Map<String, Any> = emptyMap()
}
