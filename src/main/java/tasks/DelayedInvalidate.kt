package tasks

import android.view.View

/** Posted with a delay by a view that throttles its redraws: redraws the view when it runs. */
class DelayedInvalidate(private val view: View, private val kind: Int) : Runnable {
    override fun run() {
        view.invalidate()
    }
}
