package P

/** Something that frees what it holds when its composition leaves ([k]). */
interface O_2 {
    fun k()
}
