package app.media

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey

/** Keys of the media chooser's stored choices. */
object MediaPreferenceKeys {
    /** Ordinal of the media source last chosen (gallery, stock images...). */
    val SOURCE_INDEX: Preferences.Key<Int> = intPreferencesKey("media_source_index")
}
