/*
 * Content that forwards its captured modifier, view model, snackbar host state, click callbacks
 * and target state to EditorScreen when invoked, with no logic of its own.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.editor.bottom

import app.editor.StickerChooserLambda
import app.editor.TextEditLambda
import app.editor.ui.EditorActionLambda2
import app.editor2.MediaRenderViewModel
import androidx.compose.ui.Modifier
import runtime.ComposeUtils
import runtime.Composer
import runtime.StateDelegate

/**
 * Most fields map to EditorScreen parameters of the same name. The exceptions are content, which
 * becomes onBackClick, and bottomContent, which becomes snackbarContent. changedFlags and
 * changedFlags2 are the two changed-flag words EditorScreen receives.
 */
class ScreenContentLambda(
    @JvmField val modifier: Modifier,
    @JvmField val vm: MediaRenderViewModel,
    @JvmField val snackbarHostState: androidx.compose.material.SnackbarHostState,
    @JvmField val onCropClick: Function1<*, *>,
    @JvmField val onFlipClick: Function1<*, *>,
    @JvmField val onStickerAddClicked: StickerChooserLambda,
    @JvmField val onTextModifyClicked: TextEditLambda,
    @JvmField val onRotateClick: Function1<*, *>,
    @JvmField val targetState: StateDelegate,
    @JvmField val onResetTarget: EditorActionLambda2,
    @JvmField val onDeleteClick: Function1<*, *>,
    @JvmField val content: Function3<*, *, *, *>,
    @JvmField val bottomContent: Function2<*, *, *>,
    @JvmField val changedFlags: Int,
    @JvmField val changedFlags2: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        p1: Composer,
        p2: Int
    ) {
        // p2 is not used. The first flag word gets bit 0 set before
        // ComposeUtils.updateChangedFlags, while the second goes through updateChangedFlags
        // unchanged.
        EditorScreen(
            modifier = modifier,
            viewModel = vm,
            snackbarHostState = snackbarHostState,
            onCropClick = onCropClick,
            onFlipClick = onFlipClick,
            onStickerAddClicked = onStickerAddClicked,
            onTextModifyClicked = onTextModifyClicked,
            onRotateClick = onRotateClick,
            targetState = targetState,
            onResetTarget = onResetTarget,
            onDeleteClick = onDeleteClick,
            onBackClick = content,
            snackbarContent = bottomContent,
            p1,
            ComposeUtils.updateChangedFlags(changedFlags or 1),
            ComposeUtils.updateChangedFlags(changedFlags2)
        )
    }
}
