package locationapi

/** The push SDK's location preferences. */
typealias LocationBackend = com.onesignal.location.internal.preferences.ILocationPreferencesService
