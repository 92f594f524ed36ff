package app.fonts

/** A font that a text template uses: its id and the url of its file. */
data class FontTemplate(val id: String, val fileUrl: String?)
