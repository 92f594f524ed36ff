/*
 * Renders one media card for the list index passed in: an 80×142 dp thumbnail with an options
 * dialog layered over its top start corner. A thumbnail click goes to MenuPositionHandler, which
 * either writes this index into the shared menuPositionState to open the menu or selects the URL
 * directly. The select, copy and download entries go to MenuActionCallback, which runs the action
 * and then sets the state to -1 to close the menu.
 */
package app.gallery.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.editor.bottom.ControlActions
import app.ui.compose.ItemAction

/**
 * Renders the media card at a given index of the list, with its options menu.
 */
class MediaItemList(
	val urls: List<String>,
	val expanded: Boolean,
	val onMenuAction: (ItemAction, String) -> Unit,
	val menuPositionState: MutableState<Int>
) {
	@Composable
	operator fun invoke(index: Int) {
		// Throws if index is outside urls.
		val url = urls[index]
		Box(
			modifier = Modifier,
			contentAlignment = Alignment.TopStart
		) {
			MediaImage(modifier = Modifier.size(80.dp, 142.dp),
				previewUrl = url,
				onAction = remember(index, expanded, onMenuAction) {
					MenuPositionHandler(expanded, index, onMenuAction, menuPositionState)
				}
			)
			// One state is shared by all cards, so at most one dialog shows: a value of 3 opens
			// card 3's dialog only.
			OptionsDialog(expanded = menuPositionState.value == index,
				onDismiss = remember { ControlActions(menuPositionState as MutableState<Any?>, 13) },
				onSelect = remember(onMenuAction, url) { MenuActionCallback(onMenuAction, url, menuPositionState, 0) },
				onCopy = remember(onMenuAction, url) { MenuActionCallback(onMenuAction, url, menuPositionState, 1) },
				onDownload = remember(onMenuAction, url) { MenuActionCallback(onMenuAction, url, menuPositionState, 2) }
			)
		}
	}
}
