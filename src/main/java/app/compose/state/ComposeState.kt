package app.compose.state

/** The paged items that StateEffects.observeState collects: paging-compose's LazyPagingItems. */
typealias ComposeState<T> = androidx.paging.compose.LazyPagingItems<T>
