package loading

/** Loads a native library by name. */
interface LibraryLoader {
    fun loadLibrary(name: String): Boolean
}
