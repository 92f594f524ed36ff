package app.media2

import android.net.Uri
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * Fixed number of DataItemWrapper slots; an empty slot holds [Uri.EMPTY].
 */
class MediaDataList(val size: Int) {

    val items: SnapshotStateList<DataItemWrapper> = SnapshotStateList()

    init {
        for (i in 0 until size) {
            items.add(DataItemWrapper(Uri.EMPTY, false))
        }
    }

    // Number of filled slots, recomputed when the items change
    val countState: State<Any> = derivedStateOf(CountInitializer(this, 0))

    /**
     * Throws ClassCastException if countState ever holds a non-number.
     */
    fun getLoadedCount(): Int = (countState.value as Number).toInt()

    /**
     * Returns the first match or -1; with slot 0 filled and slots 1 and 3 empty,
     * indexOfUri(Uri.EMPTY) returns 1.
     */
    fun indexOfUri(target: Uri): Int {
        var idx = 0
        for (item in items) {
            if (item.uri == target) return idx
            idx++
        }
        return -1
    }
}
