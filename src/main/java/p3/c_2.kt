package p3

/** An R8-named library record ordered by its time stamp [b] (its library is not identified). */
class c_2(@JvmField val b: Long)
