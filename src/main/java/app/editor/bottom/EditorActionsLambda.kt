package app.editor.bottom

import composables.ComposableContent
import modifier.Modifier2
import runtime.ComposeUtils
import runtime.Composer

/**
 * Captures every argument of editActions so the composer can call it again with the same values.
 */
class EditorActionsLambda(
    @JvmField val modifier: Modifier2,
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
        // The incoming p2 is ignored. Bit 0 is set in the first stored flag word only, and the
        // second word is passed on unchanged.
        editActions(
            modifier = modifier,
            onDismiss = onDismiss,
            onAcceptClick = onAcceptClick,
            onEditClick = onEditClick,
            onCropClick = onCropClick,
            onFlipClick = onFlipClick,
            onRotateClick = onRotateClick,
            onDeleteClick = onDeleteClick,
            isEnabled = isEnabled,
            showLabels = showLabels,
            isLandscape = isLandscape,
            editState = editState,
            customActions = customActions,
            p1,
            ComposeUtils.updateChangedFlags(changedFlags or 1),
            ComposeUtils.updateChangedFlags(changedFlags2)
        )
    }

}
