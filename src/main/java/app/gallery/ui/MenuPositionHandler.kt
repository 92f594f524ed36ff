package app.gallery.ui

import app.ui.compose.ItemAction
import androidx.compose.runtime.MutableState

/**
 * Click handler for a list item: opens the item's menu when [expanded], otherwise selects the item.
 */
class MenuPositionHandler(
	val expanded: Boolean,
	val index: Int,
	val onMenuAction: (ItemAction, String) -> Unit,
	val menuPositionState: MutableState<Int>
) : (String) -> Unit {
	override fun invoke(url: String) {
		// Expanded mode stores this index so only the matching card opens its menu; collapsed mode
		// selects directly.
		if (expanded) {
			menuPositionState.value = index
		} else {
			onMenuAction(ItemAction.SELECT, url)
		}
	}
}
