package collectors

import android.net.Uri
import androidx.compose.runtime.MutableState
import app.state.LoadState
import app.state.LoadStatus
import kotlinx.coroutines.flow.FlowCollector
import model.SongItem

/**
 * Follows a song's download: once it has succeeded the song goes to onDone; a failed download
 * clears the pending track pick in uriState. Progress steps change nothing here.
 */
class SongResultCollector(
    private val onDone: (SongItem) -> Unit,
    private val song: SongItem,
    private val uriState: MutableState<Uri?>,
    private val kind: Int,
) : FlowCollector<LoadState> {
    override suspend fun emit(value: LoadState) {
        when (value.status) {
            LoadStatus.SUCCESS -> onDone(song)
            LoadStatus.ERROR -> uriState.value = null
            LoadStatus.LOADING -> Unit
        }
    }
}
