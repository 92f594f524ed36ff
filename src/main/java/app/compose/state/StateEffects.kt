package app.compose.state

import Y.d_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.paging.compose.collectAsLazyPagingItems
import ue.j_2
import y3.P_2
import androidx.paging.LoadState
import androidx.paging.LoadStates
import kotlinx.coroutines.flow.Flow
object StateEffects {

    val defaultScope: LoadStates

    init {
        // The second and third states share one instance
        val sharedState = LoadState.NotLoading(false)
        defaultScope = LoadStates(P_2.b, sharedState, sharedState)
    }

    /** paging-compose's collectAsLazyPagingItems (LazyPagingItems' constructor and its collectors are internal). */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun observeState(flow: Flow<Any?>): ComposeState<*> =
        (flow as kotlinx.coroutines.flow.Flow<androidx.paging.PagingData<Any>>).collectAsLazyPagingItems(j_2.g)
}
