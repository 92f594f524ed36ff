package r6

/** Told that the saved state was collected ([n]), so that it can write it out. */
interface a_2 {
    fun n()
}
