// Stand-in for the Google Play services Tasks API, which is not served here: a task that completes
// once with a result, an exception or a cancellation, and runs its listeners then (or at once when
// added after completion). Member names are the ones the app's code calls.
package com.google.android.gms.tasks

import java.util.concurrent.Callable
import java.util.concurrent.Executor

class Task<T> {
    private val lock = Any()
    private val pending = ArrayList<() -> Unit>()

    @Volatile
    var isComplete: Boolean = false
        private set
    var isCanceled: Boolean = false
        private set
    var exception: Exception? = null
        private set
    private var value: T? = null

    val isSuccessful: Boolean get() = isComplete && !isCanceled && exception == null

    @Suppress("UNCHECKED_CAST")
    val result: T
        get() {
            exception?.let { throw RuntimeException(it) }
            check(isComplete) { "Task is not yet complete" }
            return value as T
        }

    fun setResult(result: T) = finish { value = result }

    fun setException(e: Exception) = finish { exception = e }

    fun cancel() = finish { isCanceled = true }

    private fun finish(apply: () -> Unit) {
        val toRun: List<() -> Unit>
        synchronized(lock) {
            check(!isComplete) { "Task is already complete" }
            apply()
            isComplete = true
            toRun = ArrayList(pending)
            pending.clear()
        }
        toRun.forEach { it() }
    }

    private fun whenComplete(action: () -> Unit) {
        synchronized(lock) {
            if (!isComplete) {
                pending.add(action)
                return
            }
        }
        action()
    }

    /** addOnSuccessListener */
    fun f(listener: OnSuccessListener<in T>): Task<T> {
        whenComplete { if (isSuccessful) listener.onSuccess(result) }
        return this
    }

    /** addOnFailureListener(executor, listener) */
    fun e(executor: Executor, listener: A7.c_2): Task<T> {
        whenComplete {
            val e = exception
            if (!isCanceled && e != null) executor.execute { listener.onFailure(e) }
        }
        return this
    }

    /** addOnCanceledListener */
    fun a(listener: A7.e_2): Task<T> {
        whenComplete { if (isCanceled) listener.onCanceled() }
        return this
    }

    /** onSuccessTask(executor, continuation) */
    fun <R> p(executor: Executor, continuation: SuccessContinuation<in T, R>): Task<R> {
        val next = Task<R>()
        whenComplete {
            when {
                isCanceled -> next.cancel()
                exception != null -> next.setException(exception!!)
                else -> executor.execute {
                    try {
                        val inner = continuation.then(result)
                        inner.whenComplete {
                            when {
                                inner.isCanceled -> next.cancel()
                                inner.exception != null -> next.setException(inner.exception!!)
                                else -> next.setResult(inner.result)
                            }
                        }
                    } catch (e: Exception) {
                        next.setException(e)
                    }
                }
            }
        }
        return next
    }

    companion object {
        @JvmStatic
        fun <T> forResult(result: T): Task<T> = Task<T>().also { it.setResult(result) }

        @JvmStatic
        fun <T> call(executor: Executor, callable: Callable<T>): Task<T> {
            val task = Task<T>()
            executor.execute {
                try {
                    task.setResult(callable.call())
                } catch (e: Exception) {
                    task.setException(e)
                }
            }
            return task
        }
    }
}
