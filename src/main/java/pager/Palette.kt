package pager

/** The receiver of a pager page's content. */
typealias Palette = androidx.compose.foundation.pager.PagerScope
