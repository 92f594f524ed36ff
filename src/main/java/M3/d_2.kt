package M3

/** Holds the open helper's current database wrapper ([a]; null until the first open). */
class d_2 {
    @JvmField
    var a: c_2? = null
}
