package app.fonts

/** Keys of the server's own order: its position first, then the title. */
object FontSortKeys {
    val primary: (FontItem) -> Comparable<*>? = { it.sOrder }
    val secondary: (FontItem) -> Comparable<*>? = { it.title }
}
