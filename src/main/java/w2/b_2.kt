package w2

/** An R8-named library record ordered by [c], then by [b] (its library is not identified). */
class b_2(@JvmField val b: Int, @JvmField val c: Int)
