package p3

/** An R8-named library record that holds a stamped record [a]; records order by [a]'s stamp. */
class d_2(@JvmField val a: c_2)
