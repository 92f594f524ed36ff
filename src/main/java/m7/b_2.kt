package m7

/** A connected Play services client; w() gives its service (the AppSet service, c_2). */
interface b_2 {
    fun w(): Any?
}
