/*
 * Reads and writes the last location time as a Long under one fixed store name and key in the
 * injected preferences service; a key that was never saved reads back as -600000.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.location

import com.onesignal.core.internal.preferences.IPreferencesService
import com.onesignal.location.internal.preferences.ILocationPreferencesService
internal class LocationPrefs(private val _prefs: IPreferencesService) : ILocationPreferencesService {

    override var lastLocationTime: Long
        get() = _prefs.getLong("OneSignal", "OS_LAST_LOCATION_TIME", -600000L)!!
        set(value) {
            _prefs.saveLong("OneSignal", "OS_LAST_LOCATION_TIME", value)
        }
}
