package callbacks

import android.content.Context
import androidx.datastore.preferences.preferencesDataStoreFile
import datastorecore.PreferenceStoreDelegate
import okio.Path
import okio.Path.Companion.toPath

/**
 * Produces the file path of a preference data store (kind 13): the store named by the delegate
 * in [context]'s files directory.
 */
class IndexedCallback(val context: Context, val kind: Int, val target: Any?) : () -> Path {
    override fun invoke(): Path =
        context.preferencesDataStoreFile((target as PreferenceStoreDelegate).name).absolutePath.toPath()
}
