package v

/** The steps of a generated hashCode: each field's hash is added and the sum multiplied. */
object ComposeHelper {

    @JvmStatic
    fun combineIntHash(value: Int, result: Int, multiplier: Int): Int = (value.hashCode() + result) * multiplier

    @JvmStatic
    fun combineFloatHash(value: Float, result: Int, multiplier: Int): Int = (value.hashCode() + result) * multiplier

    @JvmStatic
    fun combineHash(result: Int, multiplier: Int, value: Long): Int = (value.hashCode() + result) * multiplier
}
