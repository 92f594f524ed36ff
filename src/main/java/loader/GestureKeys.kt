package loader

/** The key of the loading box's tap gesture input. */
object GestureKeys {
    @JvmField
    val KEY: Any = Any()
}
