package app.util

/** The app's SharedPreferences files. */
enum class PreferenceFile(val fileName: String) {
    USER_PREF("user_pref"),
}
