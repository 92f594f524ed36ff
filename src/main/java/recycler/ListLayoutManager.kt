package recycler

/** The layout manager of a RecyclerView. */
typealias ListLayoutManager = androidx.recyclerview.widget.RecyclerView.LayoutManager
