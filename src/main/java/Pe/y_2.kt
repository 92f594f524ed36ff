package Pe

/** R8 name of kotlinx.coroutines.channels.Channel (send is `i`, see g_2.kt). */
typealias y_2<E> = kotlinx.coroutines.channels.Channel<E>
