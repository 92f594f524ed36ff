package app.text

/** How the direction of a text is found; FIRST_STRONG: from its first strong character. */
class DirectionAlgorithm(@JvmField val name: String) {
    override fun toString(): String = name

    companion object {
        @JvmField
        val FIRST_STRONG = DirectionAlgorithm("FirstStrong")
    }
}
