package app.fontfilter

/** Order of the fonts list; the chosen ordinal is stored in the "sortOrder" preference. */
enum class FontSortType {
    POPULAR,
    NEW,
    DEFAULT,
}
