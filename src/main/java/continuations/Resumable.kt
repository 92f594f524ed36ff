package continuations

/** A coroutine continuation under an invented name. */
typealias Resumable = kotlin.coroutines.Continuation<Any?>
