/*
 * Looks up the section title from its string resource and passes it to FontPreviewItem as the
 * title. The body is a LazyContentLambda with uiKey 1, holding the section's items, the expanded
 * flag and the item click callback.
 */
package app.gallery.ui

import androidx.compose.runtime.Composable
import app.cynodex.LazyContentLambda
import androidx.compose.ui.res.stringResource
import app.ui.compose.ItemAction

/**
 * Renders a single section header with its corresponding list of items.
 */
class SectionItemContent(
	val sectionTitleRes: Int,
	val items: List<SongCategory>,
	val expanded: Boolean,
	val onItemClick: (ItemAction, String, Boolean) -> Unit
) {
	@Composable
	operator fun invoke() {
		val titleStr = stringResource(id = sectionTitleRes)
		FontPreviewItem(
			fontName = titleStr,
			content = LazyContentLambda(uiKey = 1, items = items,
				onItemClick = onItemClick, expanded = expanded)
		)
	}
}
