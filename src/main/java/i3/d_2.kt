package i3

/** An R8-named library record that one comparator orders by [b], highest first (its library is not identified). */
class d_2(@JvmField val b: Int)
