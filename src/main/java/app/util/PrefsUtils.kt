package app.util

import android.content.Context

/** Writes of the user preferences (AppUtils' USER_PREF file). */
object PrefsUtils {
    @JvmStatic
    fun putInt(context: Context, value: Int, key: String) = AppUtils.setIntPref(context, value, key)
}
