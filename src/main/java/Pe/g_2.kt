package Pe

import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.SendChannel

/** R8 name of kotlinx.coroutines.channels.SendChannel (members under R8 names below). */
typealias g_2<E> = SendChannel<E>

/** send(element) */
suspend fun <E> SendChannel<E>.i(element: E) = send(element)

/** trySend(element) */
fun <E> SendChannel<E>.g(element: E): ChannelResult<Unit> = trySend(element)
