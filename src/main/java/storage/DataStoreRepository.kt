package storage

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.gallery.GalleryPreferenceKeys
import app.gallery.GallerySettingsStore
import app.gallery.SaveScrollPositionAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlin.properties.ReadOnlyProperty

/**
 * The gallery's stored settings (kind 2): the folder last shown and the grid's last scroll
 * position, kept in the "gallery_settings" preferences store.
 */
class DataStoreRepository(context: Context, private val kind: Int) {

    /** The shared "gallery_settings" store. */
    @Suppress("UNCHECKED_CAST")
    val r: DataStore<Preferences> =
        (GallerySettingsStore.gallerySettingsDataStore as ReadOnlyProperty<Context, DataStore<Preferences>>)
            .getValue(context.applicationContext, GallerySettingsStore.gallerySettingsDataStoreProperty[0])

    /** The folder (bucket name) last shown; "All" until one is stored. */
    val bucketId: Flow<String> = r.data.map { it[GalleryPreferenceKeys.LAST_USED_FOLDER_KEY] ?: "All" }

    /** The grid's last scroll position (index of the first visible item); 0 until stored. */
    val mediaItems: Flow<Int> = r.data.map { it[GalleryPreferenceKeys.LAST_SCROLL_POSITION_KEY] ?: 0 }

    /** Stores position as the grid's last scroll position; returns once it is written. */
    suspend fun saveScrollPosition(position: Int) {
        @Suppress("UNCHECKED_CAST")
        r.edit(SaveScrollPositionAction(position, null) as suspend (MutablePreferences) -> Unit)
    }
}
