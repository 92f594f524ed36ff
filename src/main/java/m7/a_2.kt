package m7

/** The AppSet ID request: it has no fields; [a] is the one instance. */
class a_2 private constructor() {
    companion object {
        @JvmField
        val a = a_2()
    }
}
