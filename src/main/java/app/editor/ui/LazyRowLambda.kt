/*
 * Adds one lazy item per element of either the layout-style list or the image list, depending on
 * which constructor built the instance. Fields are stored untyped and cast back in invoke, so
 * their meaning depends on kind. In kind 0, state holds the styles, first the current style and
 * second the editorVM. In kind 1, first holds the images, second the selection callback and state
 * the menu position.
 */
package app.editor.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import editor.EditorLayoutStyle
import app.media.ImageItemContent
import com.garlero.sidebyside.ui.editor.OddyEditorVM

/** LazyRow content for either the layout styles or the images; [kind] selects which. */
@Suppress("UNCHECKED_CAST")
class LazyRowLambda : (LazyListScope) -> Unit {
    /**
     * The layout-style constructor sets this to 0 and the image constructor sets it to 1. invoke
     * treats any value other than 0 as the image case.
     */
    val kind: Int
    val state: MutableState<*>
    val flag: Boolean
    val first: Any?
    val second: Any?

    constructor(
        editorLayoutStyles: MutableState<List<EditorLayoutStyle>>,
        controlsVisible: Boolean,
        currentLayoutStyle: MutableState<EditorLayoutStyle>,
        editorVM: OddyEditorVM
    ) {
        kind = 0
        state = editorLayoutStyles
        flag = controlsVisible
        first = currentLayoutStyle
        second = editorVM
    }

    constructor(
        images: List<*>,
        flag: Boolean,
        onItemSelected: Function2<*, *, *>,
        showMenuPosition: MutableState<*>
    ) {
        kind = 1
        first = images
        this.flag = flag
        second = onItemSelected
        state = showMenuPosition
    }

    override fun invoke(scope: LazyListScope) {
        val kind = this.kind
        when (kind) {
            0 -> {
                val editorLayoutStyles: State<*> = state
                val currentLayoutStyle = first as MutableState<EditorLayoutStyle>
                val editorVM = second as OddyEditorVM
                // The item count and the list handed to TabItemLambda come from the same read of
                // the state's value, so each item index falls inside that list.
                val value = editorLayoutStyles.value as List<EditorLayoutStyle>
                val size = value.size
                val contentType: (Int) -> Any? = { _ -> null }
                val itemContent = TabItemLambda(value, flag, currentLayoutStyle, editorVM)
                scope.items(size, null, contentType) { composableLambdaInstance(-632812321, true, itemContent).invoke(this, it, androidx.compose.runtime.currentComposer, 0) }
            }
            else -> {
                val images = first as List<*>
                val showMenuPosition = state
                val size = images.size
                val itemContent = ImageItemContent(images, flag, second as Function2<*, *, *>, showMenuPosition)
                scope.items(size) { composableLambdaInstance(1348000198, true, itemContent).invoke(this, it, androidx.compose.runtime.currentComposer, 0) }
            }
        }
    }
}
