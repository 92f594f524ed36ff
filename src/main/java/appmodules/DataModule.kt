package appmodules

/** The serializer of preference data stores. */
typealias DataModule = androidx.datastore.preferences.core.PreferencesSerializer
