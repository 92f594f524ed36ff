package lazylist

/** The item scope of a lazy row or column. */
typealias LazyItemScope = androidx.compose.foundation.lazy.LazyItemScope
