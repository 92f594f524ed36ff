package pager

/** A visible page: its index and its offset from the start of the viewport. */
class PageInfo(@JvmField val index: Int, @JvmField val offset: Int)
