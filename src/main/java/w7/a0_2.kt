package w7

/** The state that an initialized measurement component holds. */
open class a0_2
