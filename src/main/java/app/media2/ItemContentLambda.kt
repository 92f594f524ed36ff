/*
 * Captures the arguments of one MediaSelectionContent call so Compose can run that call again with
 * a new Composer. The suppressed visibility checks let the file call updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.media2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.gallery.ItemCallback
import app.media.download.PickResultHandler
import app.sidebyside.ui.UiHelpers

/**
 * Calls [UiHelpers.MediaSelectionContent] again with the captured arguments.
 */
internal class ItemContentLambda(
    private val modifier: Modifier,
    private val index: Int,
    private val items: ItemCallback,
    private val state: MutableState<*>,
    private val list: MediaDataList,
    private val onDone: PickResultHandler,
    private val changed: Int,
) : (Composer?, Int) -> Unit {
    override fun invoke(composer: Composer?, p2: Int) {
        // OR-ing 1 sets the lowest bit of the captured flags before updateChangedFlags adjusts
        // them; the incoming p2 is ignored.
        UiHelpers.MediaSelectionContent(modifier, index, items, state, list, onDone, composer, updateChangedFlags(changed or 1))
    }
}
