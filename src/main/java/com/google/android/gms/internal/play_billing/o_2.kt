package com.google.android.gms.internal.play_billing

import android.util.Log

/** The billing client's logger: verbose messages only when the tag is loggable, warnings always. */
object o_2 {

    /** A verbose message, written only when [tag] is loggable at VERBOSE. */
    @JvmStatic
    fun d(tag: String, message: String) {
        if (Log.isLoggable(tag, Log.VERBOSE)) {
            Log.v(tag, message)
        }
    }

    /** A warning. */
    @JvmStatic
    fun e(tag: String, message: String) {
        Log.w(tag, message)
    }

    /** A warning with the [error] that caused it. */
    @JvmStatic
    fun f(tag: String, message: String, error: Throwable) {
        Log.w(tag, message, error)
    }
}
