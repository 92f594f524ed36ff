/*
 * Builds the lazy list content: one item per entry of sections, keyed by its title resource id as
 * a string. After these comes one item per entry of backgroundsState, each drawn by
 * SectionItemsContent at its index with the same flags and callbacks.
 */
package app.gallery.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableState
import app.ui.compose.ItemAction

/**
 * Lazy list content: one item per section, followed by one item per background image.
 */
class SectionListContent(
	val sections: Map<Int, List<SongCategory>>,
	val expanded: Boolean,
	val itemRenderer: (ItemAction, String, Boolean) -> Unit,
	val backgroundsState: MutableState<List<SongCategory>>,
	val showBackgrounds: Boolean,
	val showStickers: Boolean,
	val showEmojis: Boolean,
	val showFooter: Boolean,
	val onFooterClick: () -> Unit
) : (LazyListScope) -> Unit {
	override fun invoke(scope: LazyListScope) {
		// Map keys are unique, so these string item keys never collide with each other.
		sections.forEach { (titleRes: Int, items: List<SongCategory>) ->
			scope.item(key = titleRes.toString()) {
				SectionItemContent(titleRes, items, expanded, itemRenderer)()
			}
		}

		val backgrounds = backgroundsState.value
		scope.itemsIndexed(backgrounds) { index, _ ->
			SectionItemsContent(
				backgrounds,
				showBackgrounds,
				showStickers,
				expanded,
				showEmojis,
				showFooter,
				itemRenderer,
				onFooterClick)(index)
		}
	}
}
