package foundation

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsAnimationCompat

/**
 * The window insets of a view as Compose tracks them (foundation-layout's WindowInsetsHolder, whose
 * fields are private there): how many compositions read them and the listener that feeds them.
 * The listener is installed when the first reader comes and removed when the last one goes.
 */
class ViewState(val insetsListener: InsetsListener) {
    /** How many compositions currently read these insets. */
    var referenceCount: Int = 0

    /**
     * Receives the view's insets, their animations and its attach state (foundation-layout's
     * InsetsListener); the holder that owns it decides what each one updates.
     */
    abstract class InsetsListener :
        WindowInsetsAnimationCompat.Callback(DISPATCH_MODE_CONTINUE_ON_SUBTREE),
        OnApplyWindowInsetsListener,
        View.OnAttachStateChangeListener

    /** decrementAccessors: the last reader removes the listeners from [view]. */
    fun decrementAccessors(view: View) {
        referenceCount--
        if (referenceCount == 0) {
            views.ViewHelper.setOnApplyWindowInsetsListener(view, null)
            views.ViewCompatHelper.setWindowInsetsAnimationCallback(view, null)
            view.removeOnAttachStateChangeListener(insetsListener)
        }
    }
}
