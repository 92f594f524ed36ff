package Z

/**
 * A buffer of pending change operations: the argument arrays [e] (ints) and [g] (objects) with
 * their sizes [f] and [h], and the masks [i] and [j] of the int and object arguments already
 * pushed for the operation on top ([O]).
 */
class D_2 {
    @JvmField
    var e: IntArray = IntArray(16)

    @JvmField
    var f: Int = 0

    @JvmField
    var g: Array<Any?> = arrayOfNulls(16)

    @JvmField
    var h: Int = 0

    @JvmField
    var i: Int = 0

    @JvmField
    var j: Int = 0

    private val ops = ArrayList<Op>()

    /** The operation on top (the last pushed). */
    fun O(): Op = ops.last()

    /** Pushes [op], reserving room for its arguments; they are then pushed by index. */
    fun push(op: Op) {
        ops.add(op)
        if (f + op.a > e.size) e = e.copyOf(maxOf(e.size * 2, f + op.a))
        if (h + op.b > g.size) g = g.copyOf(maxOf(g.size * 2, h + op.b))
        f += op.a
        h += op.b
        i = 0
        j = 0
    }

    /** An operation taking [a] int and [b] object arguments. */
    open class Op(@JvmField val a: Int, @JvmField val b: Int, val name: String) {
        /** The name of int argument [index]. */
        fun b(index: Int): String = "IntParameter($index) of $name"

        /** The name of object argument [index]. */
        fun c(index: Int): String = "ObjectParameter($index) of $name"
    }
}
