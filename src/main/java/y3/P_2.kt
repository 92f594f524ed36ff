package y3

import androidx.paging.LoadState

/** The load states of paging, under R8's field names. */
object P_2 {
    /** A load in progress (LoadState.Loading). */
    @JvmField
    val b: LoadState = LoadState.Loading
}
