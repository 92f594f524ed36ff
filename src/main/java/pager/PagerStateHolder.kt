package pager

/** Invented name of androidx.compose.foundation.pager.PagerState. */
typealias PagerStateHolder = androidx.compose.foundation.pager.PagerState
