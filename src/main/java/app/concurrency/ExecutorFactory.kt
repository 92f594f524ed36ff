/*
 * Turns an executor taken from a ComponentContainer into a coroutine dispatcher, choosing the
 * qualifier annotation by the kind number. Each instance implements e_2 through d, which passes
 * container.g a q_2 built from the annotation class and Executor, casts the result to Executor and
 * wraps it with asCoroutineDispatcher. The companion holds one shared instance per kind, so
 * callers pick a factory rather than a number.
 */
package app.concurrency

import Gc.g
import java.util.concurrent.Executor
import kotlinx.coroutines.asCoroutineDispatcher
import com.google.firebase.annotations.concurrent.Background
import com.google.firebase.annotations.concurrent.UiThread
import com.google.firebase.annotations.concurrent.Lightweight
import com.google.firebase.annotations.concurrent.Blocking
import q8.e_2
import q8.q_2
import com.google.firebase.components.ComponentContainer

// Provides a coroutine dispatcher backed by the executor registered for the given qualifier.
class ExecutorFactory(
    val kind: Int,
) : e_2 {

    /**
     * Kind 1 maps to Background, 2 to Lightweight, 3 to UiThread, and every other value to
     * Blocking. The cast throws ClassCastException when the returned object is not an Executor.
     */
    override fun d(container: ComponentContainer): Any = when (kind) {
        1 -> (container.g(q_2(Background::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
        2 -> (container.g(q_2(Lightweight::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
        3 -> (container.g(q_2(UiThread::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
        else -> (container.g(q_2(Blocking::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
    }

    companion object {
        @JvmField
        val blockingFactory = ExecutorFactory(kind = 0)
        @JvmField
        val backgroundFactory = ExecutorFactory(kind = 1)
        @JvmField
        val lightweightFactory = ExecutorFactory(kind = 2)
        @JvmField
        val uiFactory = ExecutorFactory(kind = 3)
        /**
         * Kind 4, like kind 0 or any value outside 1 to 3, takes the else branch and so gets the
         * Blocking executor.
         */
        @JvmField
        val sequentialFactory = ExecutorFactory(kind = 4)
    }
}
