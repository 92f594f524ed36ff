package i0

/** R8 form of SaveableStateRegistry.Entry (a: unregister). */
interface i {
    /** unregister(). */
    fun a()
}
