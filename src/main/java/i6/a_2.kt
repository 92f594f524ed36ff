package i6

/** Giphy core settings: [c] holds the extra headers sent with every API request. */
object a_2 {
    @JvmField
    var c: Map<String, String> = HashMap()
}
