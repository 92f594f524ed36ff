package app.media

import app.photopicker.SelectedPhotoList

/**
 * Tells a media page where an item stands in the selection: its key (the item's uri or url, as
 * text) gives its slot index, or -1 when it is not selected. kind 6 is the chooser's shared one.
 */
class ActionCallback(private val selection: SelectedPhotoList, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(key: Any?): Any? = selection.indexOf(key.toString())
}
