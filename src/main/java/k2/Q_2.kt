package k2

/** R8 name of androidx.media3.common.Player. */
typealias Q_2 = androidx.media3.common.Player
