package viewcompat

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Shows the soft keyboard for [view] (posted, so it runs once the view can take input). */
class ShowKeyboardRunnable(@JvmField val view: View, @JvmField val flags: Int) : Runnable {
    override fun run() {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, flags)
    }
}
