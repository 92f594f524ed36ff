@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.focus

import android.graphics.Rect
import android.view.View
import androidx.compose.ui.focus.requestInteropFocus
import androidx.compose.ui.focus.toAndroidFocusDirection

/** Focus moves between composables and Android views. */
object FocusInterop {

    /** The View.FOCUS_* constant of a raw FocusDirection, or null for Enter and Exit. */
    @JvmStatic
    fun toAndroidDirection(direction: Int): Int? = FocusDirection.of(direction).toAndroidFocusDirection()

    /** Asks [view] to take focus, moving in [direction] from [rect] when they are known. */
    @JvmStatic
    fun requestFocus(view: View, direction: Int?, rect: Rect?): Boolean = view.requestInteropFocus(direction, rect)
}
