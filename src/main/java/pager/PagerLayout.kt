package pager

/** The last layout of a pager: its visible pages, the page size and the spacing between pages. */
class PagerLayout(
    @JvmField val visiblePages: List<PageInfo>,
    @JvmField val pageSize: Int,
    @JvmField val spacing: Int,
)
