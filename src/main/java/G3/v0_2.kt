package G3

/** R8 name of RecyclerView.ViewHolder. */
typealias v0_2 = androidx.recyclerview.widget.RecyclerView.ViewHolder
