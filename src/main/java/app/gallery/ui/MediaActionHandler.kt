package app.gallery.ui

import app.ui.compose.ItemAction

/**
 * Handles media actions like selection, copying, or downloading for one item.
 * Selecting a locked item runs [onLockedSelect] instead while the lock applies.
 */
class MediaActionHandler(
	val item: SongCategory,
	val isUnlocked: Boolean,
	val lockEnabled: Boolean,
	val lockBypassed: Boolean,
	val onAction: (ItemAction, String, Boolean) -> Unit,
	val onLockedSelect: () -> Unit
) : (ItemAction, String) -> Unit {
	override fun invoke(action: ItemAction, imageUrl: String) {
		when (action) {
			ItemAction.SELECT -> {
				val locked = item.isLocked
				// Selection is blocked only when all four hold: item locked, not unlocked, lock
				// enabled and not bypassed.
				if (locked && !isUnlocked && lockEnabled && !lockBypassed) {
					onLockedSelect()
				} else {
					// The real lock flag is still forwarded for items allowed through.
					onAction(ItemAction.SELECT, imageUrl, locked)
				}
			}
			else -> onAction(action, imageUrl, item.isLocked)
		}
	}
}
