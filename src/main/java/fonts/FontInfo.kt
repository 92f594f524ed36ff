package fonts

/** A font the text editor offers: its [name] (the typeface family or file path) and whether it is a pro font. */
data class FontInfo(val name: String, val isPro: Boolean = false)
