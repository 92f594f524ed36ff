package t3

/** An R8-named library record with four ordering keys [a], [b], [c], [d] (its library is not identified). */
class D_2(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: Int, @JvmField val d: Int)
