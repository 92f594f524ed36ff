package K1

/** Holds the creation extras ([g]) that a retained component is created with. */
class c_2 {
    @JvmField
    var g: Any? = null
}
