package hierarchy

/** The drawable layers of a GIF view (see [com.giphy.sdk.ui.views.GifViewHierarchy]). */
typealias ViewHierarchy = com.giphy.sdk.ui.views.GifViewHierarchy
