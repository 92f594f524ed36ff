package schema

/**
 * One row of `PRAGMA foreign_key_list`: the foreign key [id], the column's [sequence] within
 * it, and the [from] and [to] column names; ordered by id, then sequence.
 */
class ForeignKeyWithSequence(
    @JvmField val id: Int,
    @JvmField val sequence: Int,
    @JvmField val from: String,
    @JvmField val to: String,
) : Comparable<ForeignKeyWithSequence> {
    override fun compareTo(other: ForeignKeyWithSequence): Int {
        val idCmp = id - other.id
        return if (idCmp == 0) sequence - other.sequence else idCmp
    }
}
