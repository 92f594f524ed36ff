package app.actions

import android.net.Uri
import app.media2.DataItemWrapper
import app.media2.MediaDataList
import app.photopicker.MediaItemWrapper
import app.photopicker.SelectedPhotoList

/**
 * The remove button of a filled selection slot. Kind 4: [owner] is a MediaDataList and [item] one
 * of its DataItemWrappers; the item leaves its slot, the later ones move up and an empty slot
 * (Uri.EMPTY) is appended, so the list keeps its size. Any other kind: [owner] is a
 * SelectedPhotoList and [item] a MediaItemWrapper, which select() takes out of the selection.
 */
class ItemClickAction(private val owner: Any, private val kind: Int, private val item: Any) : () -> Unit {
    override fun invoke() {
        when (kind) {
            4 -> {
                val list = owner as MediaDataList
                val index = list.items.indexOf(item as DataItemWrapper)
                if (index != -1) {
                    list.items.removeAt(index)
                    list.items.add(DataItemWrapper(Uri.EMPTY, false))
                }
            }
            else -> {
                val wrapper = item as MediaItemWrapper
                (owner as SelectedPhotoList).select(wrapper.key, wrapper.resource)
            }
        }
    }
}
