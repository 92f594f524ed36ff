package app.pagingdata

/** paging's ItemSnapshotList (the items a LazyPagingItems shows, placeholders as null). */
typealias ItemSnapshotList = androidx.paging.ItemSnapshotList<*>
