/*
 * Two-argument callback whose selector chooses the action to run against its captured object. It
 * can apply queued states to a clip, reload a clip's drawers for a frame or saver size, toggle a
 * uri in a media list, check a font, or forward an item action. Each branch casts both arguments
 * and the captured object to its own types, so mismatched arguments throw a ClassCastException.
 */
package app.render

import app.ui.compose.ItemAction
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.egl.EglFrame
import app.egl.VideoSaver
import app.media2.DataItemWrapper
import app.media2.MediaDataList
import com.ixnerex.fontly.FontsVM
import kotlinx.coroutines.launch
import render.ClipState
import render.RenderClip

class RenderActionAdapter(
    private val captured: Any,
    private val selector: Int,
) : Function2<Any, Any, Unit> {
    override fun invoke(
        pipeShapeLimit: Any,
        shapeFull: Any,
    ) {
        when (selector) {
            0 -> {
                val it = pipeShapeLimit as RenderClip
                val id = shapeFull as String
                @Suppress("UNCHECKED_CAST")
                val map = captured as HashMap<String, List<ClipState>>
                val list = map[id]

                // Nothing is applied when no states are queued for the clip's id.
                list?.forEach { state ->
                    it.applyState(state)
                }
            }
            1 -> {
                val it = pipeShapeLimit as RenderClip
                it.reloadDrawersForNewSize(captured as EglFrame)
            }
            2 -> {
                val it = pipeShapeLimit as RenderClip
                it.reloadDrawersForNewSize(captured as VideoSaver)
            }
            3 -> {
                val uri = pipeShapeLimit as Uri
                val selected = shapeFull as Boolean
                val data = captured as MediaDataList
                val items = data.items
                // Remove the uri if it is already there, else put it in the next free slot or drop the oldest one
                if (data.getLoadedCount() <= items.size) {
                    val index = items.indexOfFirst { item -> item.uri == uri }
                    if (index != -1) {
                        items.removeAt(index)
                        // An empty slot is appended after the removal, so the list keeps its size.
                        items.add(DataItemWrapper(Uri.EMPTY, false))
                    } else if (data.getLoadedCount() < data.size) {
                        // The slot at the loaded count is filled only if it is still empty;
                        // otherwise the uri is ignored.
                        if (items[data.getLoadedCount()].uri == Uri.EMPTY) {
                            items[data.getLoadedCount()] = DataItemWrapper(uri, selected)
                        }
                    } else {
                        // With every slot used, the front entry drops off and the uri goes to the
                        // end.
                        items.removeAt(0)
                        items.add(DataItemWrapper(uri, selected))
                    }
                }
            }
            4 -> {
                val uri = pipeShapeLimit as Int
                val widthPx = shapeFull as Boolean
                val fontVM = captured as FontsVM
                // onFontChecked runs in a coroutine launched in the view model's scope.
                fontVM.viewModelScope.launch {
                    fontVM.onFontChecked(uri, widthPx)
                }
            }
            else -> {
                val action = pipeShapeLimit as ItemAction
                val imageUrl = shapeFull as String
                @Suppress("UNCHECKED_CAST")
                val onAction = captured as (ItemAction, String, Boolean) -> Unit
                // The third argument is always false here.
                onAction(action, imageUrl, false)
            }
        }
    }
}
