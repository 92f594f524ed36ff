package S4

/** Supplies a new value on each call. */
interface k {
    fun s(): Any
}
