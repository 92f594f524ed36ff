package app.util2

/** The [r0_2] record kind that carries an ordering key [a]. */
class F_2(@JvmField val a: Int) : r0_2
