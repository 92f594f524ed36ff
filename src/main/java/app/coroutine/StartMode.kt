/*
 * Selects how a coroutine block is started. invoke branches on the mode and hands the block, its
 * receiver and the completion continuation to one start strategy, while isLazy marks the one mode
 * that starts nothing.
 */
package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume

enum class StartMode {
    DEFAULT,
    LAZY,
    ATOMIC,
    UNDISPATCHED;

    val isLazy: Boolean
        get() = this == LAZY

    fun <R, T> invoke(block: suspend R.() -> T, receiver: R, completion: Continuation<in T>) {
        when (this) {
            DEFAULT -> com.bumptech.glide.K(block, receiver, completion)
            // Creates the coroutine and resumes it through the context's interceptor, so the first
            // step runs wherever that interceptor sends it.
            ATOMIC -> block.createCoroutineUnintercepted(receiver, completion).intercepted().resume(Unit)
            UNDISPATCHED -> {
                // Runs the block right away in the caller's thread, with the completion's context installed
                val result: Any?
                try {
                    val context: CoroutineContext = completion.context
                    // The returned state is kept so the finally block can restore it even when the
                    // block throws.
                    val oldThreadState = Se.a_2.n(context, null)
                    try {
                        result = block.startCoroutineUninterceptedOrReturn(receiver, completion)
                    } finally {
                        Se.a_2.h(context, oldThreadState)
                    }
                } catch (e: Throwable) {
                    // An exception from the first step goes to the completion rather than to the
                    // caller.
                    completion.resumeWith(Result.failure(e))
                    return
                }
                // On suspension the coroutine resumes completion itself later; only a direct
                // return is delivered here.
                if (result != COROUTINE_SUSPENDED) {
                    @Suppress("UNCHECKED_CAST")
                    completion.resumeWith(Result.success(result as T))
                }
            }
            // This call never starts a lazy coroutine.
            LAZY -> {}
        }
    }

}
