package app.fonts

/**
 * Variant 0 keeps visible fonts other than the "fakefonturl.ttf" entry,
 * any other variant keeps hidden fonts; the result is sorted with [comparator].
 */
internal class FontListSorter(
    private val items: List<FontItem>,
    private val comparator: Comparator<FontItem>,
    private val variant: Int
) {
    fun run(): List<FontItem> {
        val filtered = ArrayList<FontItem>()
        // Every value other than 0, including negatives, selects the hidden-fonts branch.
        when (variant) {
            0 -> items.forEach { item ->
                if (item.isVisible && item.fileUrl != "fakefonturl.ttf") filtered.add(item)
            }
            else -> items.forEach { item ->
                if (!item.isVisible) filtered.add(item)
            }
        }
        // sortedWith returns a new list and is stable, so items the comparator ranks equal keep
        // their input order.
        return filtered.sortedWith(comparator)
    }
}
