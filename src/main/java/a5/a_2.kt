package a5

/** Takes a value. */
interface a_2 {
    fun a(value: Any?)
}
