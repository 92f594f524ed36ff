package Pe

/** R8 name of kotlinx.coroutines.channels.ClosedSendChannelException. */
typealias r_2 = kotlinx.coroutines.channels.ClosedSendChannelException
