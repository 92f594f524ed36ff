package sync

/** Whether the shared resource is ready; read and written under [lock]. */
object ReleaseState {
    @JvmField
    val lock: Any = Any()

    @JvmField
    var ready: Boolean = false
}
