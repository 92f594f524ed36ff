package app.util2

/** An R8-named record type; the comparator orders records of its [F_2] kind by their key. */
interface r0_2
