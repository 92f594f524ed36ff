package alpha

/** One opacity a picker offers: [value] from 0 (transparent) to 1 (opaque). */
data class AlphaOption(val value: Float)
