package utils

/** Switches read by AbstractScaleType.isEnabled (off unless the app turns them on). */
object Flags {
    @JvmField
    @Volatile
    var enabled: Boolean = false
}
