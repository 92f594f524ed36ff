package com.facebook.imageutils

/** KeyEventType on raw values (Unknown 0, KeyUp 1, KeyDown 2). */
object KeyEventTypes {
    /** Whether two raw KeyEventType values are the same type. */
    @JvmStatic
    fun matches(first: Int, second: Int): Boolean = first == second
}
