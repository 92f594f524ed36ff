/*
 * Names the two DataStore preference entries the gallery persists: the last used folder as a
 * string and the last scroll position as an int.
 */
package app.gallery;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

public abstract class GalleryPreferenceKeys {
    public static final Preferences.Key<String> LAST_USED_FOLDER_KEY = PreferencesKeys.stringKey("last_used_folder");
    public static final Preferences.Key<Integer> LAST_SCROLL_POSITION_KEY = PreferencesKeys.intKey("last_scroll_position");
}
