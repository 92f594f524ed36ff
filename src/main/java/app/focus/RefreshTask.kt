package app.focus

import androidx.recyclerview.widget.RecyclerView

/** Posted to a GIF grid: kind 0 (the one built) binds the grid's items again. */
class RefreshTask(private val view: RecyclerView, private val kind: Int) : Runnable {
    @Suppress("NotifyDataSetChanged")
    override fun run() {
        view.adapter?.notifyDataSetChanged()
    }
}
