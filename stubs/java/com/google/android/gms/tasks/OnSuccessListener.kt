// Stand-in for the Google Play services Tasks API (not served): the success listener of a Task.
package com.google.android.gms.tasks

fun interface OnSuccessListener<T> {
    fun onSuccess(result: T)
}
