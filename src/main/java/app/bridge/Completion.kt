package app.bridge

import kotlin.coroutines.Continuation

/** The continuation that a suspending call, run in lowered form, resumes with its result. */
typealias Completion = Continuation<Any?>
