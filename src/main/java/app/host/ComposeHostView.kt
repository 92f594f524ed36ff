package app.host

import android.content.Context
import android.view.KeyEvent
import android.widget.FrameLayout
import android.view.View
import app.layout.PlacingScope
import app.node.UiNode

/**
 * The view that hosts a composition (Compose's AndroidComposeView): the scope its root places
 * in, and [androidViewsHandler], the view group of the Android views embedded in the composition.
 */
class ComposeHostView(context: Context) : FrameLayout(context) {
    val placementScope = PlacingScope()
    val androidViewsHandler = ViewsHandler(context).also { addView(it) }

    /** The embedded views and the layout nodes they stand in, both ways. */
    class ViewsHandler(context: Context) : FrameLayout(context) {
        val holderToLayoutNode = HashMap<View, UiNode>()
        val layoutNodeToHolder = HashMap<UiNode, View>()
    }

    private fun dispatchKeyToViews(event: KeyEvent): Boolean = super.dispatchKeyEvent(event)

    companion object {
        /** Lets the view's children (the embedded views) handle a key event that the composition did not. */
        @JvmStatic
        fun dispatchKey(view: ComposeHostView, event: KeyEvent): Boolean = view.dispatchKeyToViews(event)
    }
}
