package app.interop

/** An Android view embedded in a composition (Compose's AndroidViewHolder is one). */
typealias EmbeddedView = android.view.View
