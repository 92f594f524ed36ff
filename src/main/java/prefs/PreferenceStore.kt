package prefs

/** The push SDK's preference store. */
typealias PreferenceStore = com.onesignal.core.internal.preferences.IPreferencesService
