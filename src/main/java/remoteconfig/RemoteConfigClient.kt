package remoteconfig

/** The remote config client (see Z8.d_2). */
typealias RemoteConfigClient = Z8.d_2
