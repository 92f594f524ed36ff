package recycler

import android.view.View

/** What a bounds check reads from a list's layout: its children and the parent's bounds. */
interface BoundsCallback {
    fun getChildAt(child: Int): View?

    /** The start of the parent (its start padding). */
    fun getItemCount(): Int

    fun getDecoratedLeft(child: View): Int

    fun getDecoratedRight(child: View): Int

    /** The end of the parent (its width less the end padding). */
    fun getRemaining(): Int
}
