package lifecycle

/** Something whose contents can be cleared. */
interface Clearable {
    fun clear()
}
