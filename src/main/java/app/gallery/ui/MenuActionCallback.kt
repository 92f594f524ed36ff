package app.gallery.ui

import app.ui.compose.ItemAction
import androidx.compose.runtime.MutableState

/**
 * Menu entry callback: runs the chosen action (0 select, 1 copy, otherwise download) on the URL and closes the menu.
 */
class MenuActionCallback(
	val onMenuAction: (ItemAction, String) -> Unit,
	val url: String,
	val menuPositionState: MutableState<Int>,
	val actionIndex: Int
) : () -> Unit {
	override fun invoke() {
		// Any index other than 0 or 1 falls through to download.
		val action = when (actionIndex) {
			0 -> ItemAction.SELECT
			1 -> ItemAction.COPY
			else -> ItemAction.DOWNLOAD
		}
		onMenuAction(action, url)
		// -1 matches no card index, so every menu closes after the action runs.
		menuPositionState.value = -1
	}
}
