package w7

/**
 * A measurement component: it must be initialized ([A0] checks this) before its state [g] is
 * read.
 */
open class t_2 {
    @JvmField
    var g: Any? = null

    @JvmField
    var initialized: Boolean = false

    /** Throws when the component is used before it was initialized. */
    fun A0() {
        check(initialized) { "Not initialized" }
    }
}
