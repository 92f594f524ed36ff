// Stand-in for the Google Play services Tasks API (not served): maps a task's result to a new task.
package com.google.android.gms.tasks

fun interface SuccessContinuation<T, R> {
    fun then(result: T): Task<R>
}
