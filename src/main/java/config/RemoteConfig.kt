package config

import Z8.d_2

/** The remote config service (see Z8.d_2). */
typealias RemoteConfig = d_2

/** The reader of the config values currently in force (activated values over the defaults). */
fun d_2.currentConfig(): a9.i = handler
