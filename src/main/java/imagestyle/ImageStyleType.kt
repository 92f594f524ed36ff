package imagestyle

/** Image style types. */
object ImageStyleType {
    /** The default image style. */
    @JvmStatic
    fun create(): model.ImageStyleType = model.ImageStyleType.SIDLY
}
