package app.remoteconfig

/** The remote config service (see Z8.d_2). */
typealias RemoteConfigClient = remoteconfig.RemoteConfigClient

/** The reader of the config values in force: the activated configs over the in-app defaults. */
val RemoteConfigClient.configValues: a9.i
    get() = handler
