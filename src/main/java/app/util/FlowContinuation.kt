/*
 * Holds small helpers that each act on one object passed in. They can call c with null on a Job,
 * run a view-model callback, or set a progress state's done flag to true. The object itself holds
 * no state.
 */
package app.util

import progress.ProgressState
import viewmodel.ViewModelState
import errors.ErrorSink
import Ne.c
import kotlinx.coroutines.Job

object FlowContinuation {
  fun catchLogMessage(e: Throwable) {
    val message = e.message.toString()
    when (e) {
      is Exception -> {}
      else -> {}
    }
  }

  fun closeSession(sessionHolder: Job) {
    sessionHolder.c(null)
  }

  fun invokeViewModelState(viewModelState: ViewModelState) {
    viewModelState.callback()
  }

  fun markProgress(progressState: ProgressState) {
    progressState.done = true
  }

  fun touchErrorSink(errorSink: ErrorSink) {}
}
