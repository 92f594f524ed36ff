package chunks

/** Walks the media chunks of a stream: next() moves on, while the current chunk has a start and end (us). */
interface ChunkIterator {
    fun next(): Boolean

    fun currentStart(): Long

    fun currentEnd(): Long
}
