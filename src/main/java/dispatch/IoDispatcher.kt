package dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher collected values are handed over on: the IO pool. */
val IoDispatcher: CoroutineDispatcher = Dispatchers.IO
