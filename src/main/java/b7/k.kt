package b7

/** Supplies the current value of a flag. */
interface k {
    fun b(): Any?
}
