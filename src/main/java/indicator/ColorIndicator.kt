package indicator

/** The colour (ARGB) of a state indicator. */
class ColorIndicator(val color: Long)
