package e9

/** A state snapshot that an [C_2] holder keeps the latest of. */
open class n_2
