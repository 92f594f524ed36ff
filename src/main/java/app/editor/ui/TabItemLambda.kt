/*
 * Composes one layout-style entry: it takes the style at index and marks it selected when it
 * equals currentLayoutStyle.value. On click it asks editorVM to select that style. Change bits for
 * the item scope and the index are settled first, so the composer can skip the item.
 */
package app.editor.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import editor.EditorLayoutStyle
import app.editor.ui2.EditorComposables
import com.garlero.sidebyside.ui.editor.OddyEditorVM

/** Item content for one layout style in the styles row. */
class TabItemLambda(
    val items: List<EditorLayoutStyle>,
    val controlsVisible: Boolean,
    val currentLayoutStyle: MutableState<EditorLayoutStyle>,
    val editorVM: OddyEditorVM
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // The scope and index bits are probed with composer.changed only when the caller left them
        // unset; otherwise the caller's bits are kept.
        val dirty = if ((changed and 6) == 0) {
            (if (composer.changed(itemScope)) 4 else 2) or changed
        } else {
            changed
        }
        val dirtyWithIndex = if ((changed and 0x30) == 0) dirty or (if (composer.changed(index)) 32 else 16) else dirty
        if ((dirtyWithIndex and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val style = items[index]
            composer.startReplaceGroup(2069513526)
            val isSelected = style == currentLayoutStyle.value
            val onClick = { editorVM.selectLayoutStyle(style) }
            EditorComposables.layoutStyleItem(style, controlsVisible, isSelected, onClick, composer, 8)
            composer.endReplaceGroup()
        }
    }
}
