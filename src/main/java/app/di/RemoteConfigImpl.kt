package app.di

/** The app's remote config binding: the store of remote config values. */
typealias RemoteConfigImpl = ContentStore
