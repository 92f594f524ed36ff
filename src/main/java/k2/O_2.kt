package k2

/** R8 name of androidx.media3.common.Player.Listener. */
typealias O_2 = androidx.media3.common.Player.Listener
