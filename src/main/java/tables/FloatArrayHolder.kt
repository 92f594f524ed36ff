package tables

/** A float table computed once and shared. */
object FloatArrayHolder {
    @JvmStatic
    var values: FloatArray? = null
}
