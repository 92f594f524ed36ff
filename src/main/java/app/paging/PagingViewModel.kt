package app.paging

import Qe.q0_2
import Qe.w_2
import Y.S
import Y.g0_2
import Y0.y_2
import android.app.Application
import android.content.Context
import androidx.lifecycle.i0_2
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.Flow

abstract class PagingViewModel(context: Context) : androidx.lifecycle.a_2(context.applicationContext as Application) {

    /**
     * Holds the most recently created source, so invalidation always targets the latest one.
     */
    lateinit var pagingSource: PagingSource<Int, MediaModel>
    val uiState: g0_2<y_2> = Y.d_2.N(
        y_2(""),
        S.D
    )
    val pagingFlow: Flow<PagingData<MediaModel>>
    abstract fun createPagingSource(): PagingSource<Int, MediaModel>

    init {
        // Invalidate the paging source once the entered text has settled.
        val pagerFlow = Y.d_2.X(
            PagingSourceSupplier(
                owner = this,
                kind = 0
            )
        )
        val del = 1500
        val debouncedVals: kotlinx.coroutines.flow.Flow<Any?> = q0_2.k(pagerFlow, del.toLong())
        val diff: kotlinx.coroutines.flow.Flow<Any?> = q0_2.l(q0_2.m(debouncedVals, 1))
        val flow = w_2(
            diff,
            InvalidatePagingSource(viewModel = this)::invoke
        )
        // Collection runs in the same scope the pager sharing uses below.
        q0_2.u(flow, i0_2.l(this))

        // Build the pager and share its cached pages in the view model scope.
        val pagingConfig = PagingConfig(30)
        // The kind 1 supplier records each new source in pagingSource, which the invalidation
        // above relies on.
        @Suppress("UNCHECKED_CAST")
        val pager = Pager(
            pagingConfig,
            null,
            PagingSourceSupplier(this, 1) as () -> PagingSource<Int, MediaModel>
        )
        // The pages are cached in the view model scope and shared by every collector.
        pagingFlow = pager.flow.cachedIn(i0_2.l(this))
    }
}
