package ui.holder

import androidx.recyclerview.widget.RecyclerView
import app.media.download.LazyItemLambda
import android.view.View

/**
 * Base for holders that fill a view from an item and release it in unbind.
 */
abstract class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(item: Any?)

    abstract fun unbind()

    /**
     * represents if this holder can load its resource
     */
    open fun canLoad(
        onLoad: LazyItemLambda
    ) = false

}
