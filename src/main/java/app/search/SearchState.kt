package app.search

/** The search field's state: its holder carries the listener that receives the debounced query. */
class SearchState(@JvmField val queryHolder: Holder) {
    /** Holds the listener that receives each query. */
    class Holder(@JvmField var queryListener: (String) -> Unit)
}
