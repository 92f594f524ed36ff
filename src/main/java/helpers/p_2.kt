package helpers

/** kotlin.text's StringsKt under its R8 name (the kotlin package itself cannot hold it). */
object p_2 {
    /** CharSequence.isBlank() (a null sequence throws, as the stdlib's static form does). */
    @JvmStatic
    fun x(sequence: CharSequence?): Boolean = sequence!!.isBlank()
}
