/*
 * Builds the element editing screen as one column: a top bar row, a content box that takes the
 * leftover height with the snackbar host drawn over it, and a bottom toolbar driven by whatever
 * targetState holds. The composable body runs inside a restart group keyed for this call site. Its
 * restart lambda captures every argument and both changed words, so the runtime can call the
 * screen again with the same inputs.
 */
package app.editor.bottom

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.SnackbarHost
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.editor.StickerChooserLambda
import app.editor.TextEditLambda
import app.editor.ui.EditorActionLambda2
import app.editor2.MediaRenderViewModel
import app.stagelabel.StagePathLabel
import app.stage.StageElement
import com.garlero.sidebyside.R

/**
 * The element editing screen, lowered: the top bar ([onBackClick], row content), the content
 * ([snackbarContent]) with the snackbars of [snackbarHostState] over it, and at the bottom the
 * tools of the selected element ([targetState]): crop, flip, rotate, text (labels only) and delete
 * hand the element to their callbacks, the sticker button adds a sticker, and done
 * ([onResetTarget]) leaves the element. Without a selection only the sticker button shows.
 * [viewModel] is the editor the element belongs to.
 */
fun EditorScreen(
    modifier: Modifier,
    viewModel: MediaRenderViewModel,
    snackbarHostState: androidx.compose.material.SnackbarHostState,
    onCropClick: Function1<*, *>,
    onFlipClick: Function1<*, *>,
    onStickerAddClicked: StickerChooserLambda,
    onTextModifyClicked: TextEditLambda,
    onRotateClick: Function1<*, *>,
    targetState: runtime.StateDelegate,
    onResetTarget: EditorActionLambda2,
    onDeleteClick: Function1<*, *>,
    onBackClick: Function3<*, *, *, *>,
    snackbarContent: Function2<*, *, *>,
    composer: Composer,
    changed: Int,
    changed1: Int,
) {
    // When endRestartGroup returns no scope, the safe call skips registering a restart lambda.
    val group = composer.startRestartGroup(0x2f5a)
    // The callbacks arrive with erased types and are cast back to their real forms. target is null
    // whenever the state holds something other than a StageElement, and that hides every tool
    // except the sticker button.
    @Suppress("UNCHECKED_CAST")
    val body: @Composable () -> Unit = {
        val target = targetState.value as? StageElement
        fun act(action: Function1<*, *>) = (action as (Any?) -> Any?).invoke(target)
        Column(modifier) {
            // onBackClick is invoked with RowScope as its receiver, so the top bar content can use
            // row-only modifiers such as weight.
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                (onBackClick as @Composable RowScope.() -> Unit)()
            }
            // weight(1f) gives this box all the height the top and bottom rows leave free. Box
            // children stack in order, so later children draw above earlier ones.
            Box(Modifier.weight(1f).fillMaxWidth()) {
                (snackbarContent as @Composable () -> Unit)()
                // Composed after snackbarContent so snackbars draw over it, anchored at the bottom
                // centre of the content area, just above the toolbar.
                SnackbarHost(snackbarHostState, Modifier.align(Alignment.BottomCenter))
            }
            Row(Modifier.fillMaxWidth().padding(4.dp), verticalAlignment = Alignment.CenterVertically) {
                // Always shown, even with no selection. onStickerAddClicked is called without any
                // element.
                toolbarButton(text = stringResource(R.string.new_sticker_title), icon = R.drawable.ic_plus, onClick = { onStickerAddClicked() })
                // Inside this block target is smart-cast to non-null, so the element tools appear
                // or vanish together.
                if (target != null) {
                    // Crop, mirror and rotate all go through act, which passes the target captured
                    // when this composition ran.
                    cropButton { act(onCropClick) }
                    toolbarButton(text = stringResource(R.string.btn_mirror), icon = R.drawable.ic_toolbar_mirror, onClick = { act(onFlipClick) })
                    toolbarButton(text = stringResource(R.string.btn_rotate), icon = R.drawable.ic_rotate, onClick = { act(onRotateClick) })
                    // Only StagePathLabel targets get the edit button. The smart cast lets
                    // onTextModifyClicked receive the label with its own type.
                    if (target is StagePathLabel) {
                        toolbarButton(text = stringResource(R.string.btn_edit), icon = R.drawable.ic_toolbar_edit, onClick = { onTextModifyClicked(target) })
                    }
                    // Delete still goes through act with the element. Continue calls onResetTarget
                    // with no arguments.
                    toolbarButton(text = stringResource(R.string.btn_delete), icon = R.drawable.ic_toolbar_remove, onClick = { act(onDeleteClick) })
                    toolbarButton(text = stringResource(R.string.btn_continue), icon = R.drawable.ic_tick, onClick = { onResetTarget() })
                }
            }
        }
    }
    // Changed is passed as 0 here, so the body treats every input as possibly changed.
    @Suppress("UNCHECKED_CAST")
    (body as (Composer, Int) -> Unit).invoke(group, 0)
    // ScreenContentLambda holds all arguments plus changed and changed1, so a restart recomposes
    // exactly this call.
    group.endRestartGroup()?.updateScope(
        ScreenContentLambda(
            modifier, viewModel, snackbarHostState, onCropClick, onFlipClick, onStickerAddClicked, onTextModifyClicked,
            onRotateClick, targetState, onResetTarget, onDeleteClick, onBackClick, snackbarContent, changed, changed1,
        ),
    )
}
