package G

import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable

object L_2 {
    /** A pager state remembered across recompositions, starting on page 0. */
    @Composable
    @JvmStatic
    fun b(pageCount: () -> Int): PagerState = rememberPagerState(0, 0f, pageCount)
}
