package dispatch

/** A track selector's shared state: [lock] guards [settings], its current parameters. */
open class TrackSelector {
    @JvmField
    val lock = Any()

    @JvmField
    var settings: Any? = null
}
