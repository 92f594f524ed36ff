/*
 * Coroutine body that passes target to LazyListState.f along with scrollController. A null target
 * becomes 0, and a negative one, such as -3, is raised to 0.
 */
package app.ui.compose

import D.f

class IndexDelayLambda(
    val scrollController: androidx.compose.foundation.lazy.LazyListState,
    val target: Int?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val index = this.target ?: 0
        androidx.compose.foundation.lazy.LazyListState.f(scrollController, maxOf(0, index))
    }
}
