package config

import com.google.firebase.analytics.connector.AnalyticsConnector
import com.google.firebase.inject.Provider

/**
 * Logs which personalization arm of a remote config value is active (Firebase Remote Config's
 * Personalization): the analytics connector it logs to, and the choice last logged per key.
 */
class PersonalizationTracker(val state: State) {
    class State(val analyticsProvider: Provider<AnalyticsConnector>) {
        val assignments: MutableMap<String, String> = HashMap()
    }
}
