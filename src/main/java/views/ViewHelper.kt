package views

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat

/** ViewCompat's insets listener setter as R8 kept it. */
object ViewHelper {
    /** ViewCompat.setOnApplyWindowInsetsListener; null removes the listener. */
    @JvmStatic
    fun setOnApplyWindowInsetsListener(view: View, listener: OnApplyWindowInsetsListener?) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener)
    }
}
