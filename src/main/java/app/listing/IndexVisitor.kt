package app.listing

/** Hears the indices of a listing's items, one by one. */
interface IndexVisitor {
    fun appendIndex(item: ListingItem, index: Int)
}
