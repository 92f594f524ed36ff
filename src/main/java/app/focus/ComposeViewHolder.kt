package app.focus

/** Something whose current properties a node reads (and is recomposed when they change). */
fun interface ComposeViewHolder {
    fun fetchProperties(): Any?
}
