@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package locationapi

/** The push SDK's location preferences. */
internal typealias LocationBackend = com.onesignal.location.internal.preferences.ILocationPreferencesService
