package D9

/** Push SDK (OneSignal) type. */
typealias b_2 = com.onesignal.core.internal.preferences.IPreferencesService
