package app.paging

import Ne.D0_2
import Ne.E_2
import Ne.G_2
import Ne.x0_2
import Q.v_2
import Qe.N_2
import Qe.b0_2
import Qe.j0_2
import Qe.q0_2
import Qe.t0_2
import Qe.u_2
import Qe.w_2
import Y.S
import Y.g0_2
import Y0.y_2
import android.app.Application
import android.content.Context
import androidx.lifecycle.i0_2
import y3.A_2
import y3.P0_2
import y3.j1_2

abstract class PagingViewModel(context: Context) : androidx.lifecycle.a_2(context.applicationContext as Application) {

    /**
     * Holds the most recently created source, so invalidation always targets the latest one.
     */
    lateinit var pagingSource: j1_2
    val uiState: g0_2<y_2> = Y.d_2.N(
        y_2(""),
        S.D
    )
    val pagingFlow: j0_2
    abstract fun createPagingSource(): j1_2

    init {
        // Invalidate the paging source once the entered text has settled.
        val pagerFlow = Y.d_2.X(
            PagingSourceSupplier(
                owner = this,
                kind = 0
            )
        )
        val del = 1500
        val debouncedVals: Qe.h_2 = q0_2.k(pagerFlow, del.toLong())
        val diff: Qe.h_2 = q0_2.l(q0_2.m(debouncedVals, 1))
        val flow = w_2(
            diff,
            InvalidatePagingSource(viewModel = this)::invoke
        )
        // Collection runs in the same scope the pager sharing uses below.
        q0_2.u(flow, i0_2.l(this))

        // Build the pager and share its cached pages in the view model scope.
        val pagingConfig = y3.R0_2(30)
        // The kind 1 supplier records each new source in pagingSource, which the invalidation
        // above relies on.
        val pager = y3.j0_2(
            P0_2(PagingSourceSupplier(this, 1), null),
            null,
            pagingConfig
        )
        val scope = i0_2.l(this)
        val latest = A_2.d(pager.f, N_2(3, scope, null))
        val reduced = y3.v_2(latest, v_2(3, 3, null), null)
        val mapped = Fc.c_2(Hd.e_2(reduced), 7)
        val started = w_2(y3.h_2(2, null), mapped)
        val completed = u_2(started, y3.i(3, 0, null))
        val sharingStarted = t0_2.b
        val sharingConfig = q0_2.i(completed, 1)
        val shared = q0_2.a(1, sharingConfig.g, sharingConfig.y as Pe.a_2)
        val initialValue = q0_2.a
        // Only t0_2.a starts with DEFAULT; every other strategy starts UNDISPATCHED.
        val start = if (sharingStarted == t0_2.a) E_2.DEFAULT else E_2.UNDISPATCHED
        val sharing = b0_2(sharingStarted, sharingConfig.r as Qe.h_2, shared, initialValue, null)
        val sharingContext = G_2.z(scope, sharingConfig.B as ue.i)
        // Lazy starts get an x0_2 job, all others a plain D0_2 job.
        val job: D0_2 = if (start.isLazy) x0_2(sharingContext, sharing) else D0_2(sharingContext, true)
        // The job is passed as both receiver and completion of the sharing coroutine.
        start.invoke(sharing, job, job)
        // pagingFlow is a val, so it has to be assigned before init ends.
        pagingFlow = j0_2(shared)
    }
}
