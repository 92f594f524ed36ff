package logos

/** Told which logo (its file path) the user picked; null clears the logo. */
fun interface LogoPicker {
    fun pick(path: String?)
}
