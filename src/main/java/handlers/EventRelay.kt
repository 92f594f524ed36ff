package handlers

import app.ui.graphics.MultiTaskRunnable
import com.google.common.util.concurrent.SettableFuture
import media.Failure
import render.Dispatcher

/**
 * Passes what video processing reports on to [target]: a Dispatcher's listeners hear each error
 * on their own executors (MultiTaskRunnable kind 27); a future (threads.TaskFuture) fails with it.
 */
class EventRelay(val target: Any?) {
    fun onError(error: Failure) {
        when (target) {
            is Dispatcher -> target.executor.execute(MultiTaskRunnable(this, 27, error))
            is SettableFuture<*> -> target.setException(error)
            else -> throw IllegalStateException("No one takes the error", error)
        }
    }
}
