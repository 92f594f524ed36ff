package G

import androidx.compose.foundation.pager.PagerState


/** Scrolls the pager to page with the pager's animation. */
suspend fun PagerState.g(page: Int) = animateScrollToPage(page)
