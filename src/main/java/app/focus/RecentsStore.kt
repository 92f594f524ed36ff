package app.focus

import android.content.SharedPreferences

/** The ids of the GIFs picked lately, kept in [prefs] under "recent_gif_ids" joined by "|". */
class RecentsStore(val prefs: SharedPreferences) {

    /** The ids kept, newest first. */
    fun readIds(): List<String> =
        prefs.getString(KEY, null)?.split("|")?.filter { it.isNotEmpty() } ?: emptyList()

    companion object {
        const val KEY = "recent_gif_ids"

        /** The store of the app, set when GIF search is set up. */
        lateinit var recents: RecentsStore
    }
}
