package app.preferences

import androidx.datastore.preferences.core.Preferences
import app.gallery.GalleryPreferenceKeys

/** Keys of the gallery's stored choices. */
object PreferenceKeys {
    /** The folder (bucket) last shown; "All" while none is stored. */
    val CATEGORY: Preferences.Key<String> = GalleryPreferenceKeys.LAST_USED_FOLDER_KEY

    /** The scroll position last shown in that folder. */
    val SELECTED_INDEX: Preferences.Key<Int> = GalleryPreferenceKeys.LAST_SCROLL_POSITION_KEY
}
