package app.gallery.model

/** What a GIF view does once a rendition has loaded: go on to the next one or stop there. */
enum class LoadedAction {
    NEXT,
    TERMINATE,
}
