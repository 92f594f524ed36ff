package flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer

/** The flow with a buffer of capacity values between producer and collector. */
fun <T> Flow<T>.buffered(capacity: Int): Flow<T> = buffer(capacity)
