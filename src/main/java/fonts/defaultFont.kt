package fonts

/** The font a new text starts with: the system default typeface. */
fun defaultFont(): FontInfo = FontInfo("")
