@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.editor.bottom

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import composables.ComposableContent
import androidx.compose.ui.Modifier
import runtime.ComposeUtils
import runtime.Composer

/**
 * Captures every argument of editActions so the composer can call it again with the same values.
 */
class EditorActionsLambda(
    @JvmField val modifier: Modifier,
    @JvmField val onDismiss: () -> Unit,
    @JvmField val onAcceptClick: () -> Unit,
    @JvmField val onEditClick: () -> Unit,
    @JvmField val onCropClick: () -> Unit,
    @JvmField val onFlipClick: () -> Unit,
    @JvmField val onRotateClick: () -> Unit,
    @JvmField val onDeleteClick: () -> Unit,
    @JvmField val isEnabled: Boolean,
    @JvmField val showLabels: Boolean,
    @JvmField val isLandscape: Boolean,
    @JvmField val editState: EditorTab,
    @JvmField val customActions: ComposableContent,
    @JvmField val changedFlags: Int,
    @JvmField val changedFlags2: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        p1: Composer,
        p2: Int
    ) {
        // The incoming p2 is ignored. Bit 0 is set in the first stored flag word.
        // editActions is a clean composable: it runs through a composable lambda cast. Its mode is
        // the TabType of the same name as the open tab (NONE for tabs that have none).
        val mode = TabType.entries.firstOrNull { it.name == editState.name } ?: TabType.NONE
        val content: @Composable () -> Unit = {
            editActions(
                modifier,
                onDismiss,
                onAcceptClick,
                onEditClick,
                onCropClick,
                onFlipClick,
                onRotateClick,
                onDeleteClick,
                isEnabled,
                showLabels,
                isLandscape,
                mode,
                customActions as @Composable RowScope.() -> Unit,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(p1, ComposeUtils.updateChangedFlags(changedFlags or 1))
    }

}
