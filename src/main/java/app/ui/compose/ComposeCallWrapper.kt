/*
 * Stores up to four untyped arguments, a changed-flags value and a case index. On invoke it casts
 * those slots to the parameter types of the composable that the index picks, then calls it with
 * the composer. Each constructor decides which slot each value goes into, and invoke must read the
 * same slots back, so a constructor and its branch have to change together. Every branch passes
 * changedFlags, with its lowest bit set, through Y.d_2.a0 and ignores the second invoke argument.
 * Invoke always returns Unit.
 */
package app.ui.compose

import B0.MediaSourceList
import Ge.drawPageList
import app.template.ui.TemplateItemUIData as TemplateItemUiData
import app.support2.BackgroundControls
import com.garlero.chooselogo.LogoChooseVM
import com.garlero.sidebyside.ui.editor.OddyEditorVM
import app.sharelogo.ui.EditViewModel
import h6.ButtonComposable
import app.media.download.MediaSource
import app.ui.util4.FontTemplate
import app.ui.util4.TemplateCenterImage
import app.util2.LogoChooseScreen
import z4.LogoEditorScreen

/** Restart lambda that calls one of several composables, chosen by [caseIndex], with the captured arguments. */
class ComposeCallWrapper : De.e_2 {

    /**
     * The meaning of the four slots differs per case, and a value in the wrong slot fails with a
     * ClassCastException only when invoke runs.
     */
    val firstArg: Any?
    val secondArg: Any?
    val thirdArg: Any?
    val fourthArg: Any?
    val changedFlags: Int
    /**
     * Values 0 to 9 select their own branch in invoke. Any other value falls through to the else
     * branch, including the 10 set by the text-field constructor.
     */
    val caseIndex: Int

    /**
     * Fixes case 6. Invoke reads the view model from firstArg, onBack from secondArg, onNext from
     * thirdArg and onLogoChosen from fourthArg, and passes onLogoChosen as the second argument.
     */
    constructor(
        chooseVM: LogoChooseVM,
        onLogoChosen: De.c_2,
        onBack: De.a_2,
        onNext: De.a_2,
        changed: Int
    ) {
        this.caseIndex = 6
        this.firstArg = chooseVM
        this.fourthArg = onLogoChosen
        this.secondArg = onBack
        this.thirdArg = onNext
        this.changedFlags = changed
    }

    /**
     * General form used for cases whose slots need no reordering. The caller must supply caseIndex
     * and put each value in the slot that case's branch reads.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        changed: Int,
        caseIndex: Int
    ) {
        this.caseIndex = caseIndex
        this.firstArg = first
        this.secondArg = second
        this.thirdArg = third
        this.fourthArg = fourth
        this.changedFlags = changed
    }

    /**
     * Fixes case 3 with the URL in secondArg and the modifier in firstArg. Invoke swaps them back
     * so TemplateCenterImage receives the URL first.
     */
    constructor(
        centerImageUrl: String,
        modifier: androidx.compose.ui.Modifier,
        loader: coil.size.Size,
        scale: androidx.compose.ui.layout.ContentScale,
        changed: Int
    ) {
        this.caseIndex = 3
        this.secondArg = centerImageUrl
        this.firstArg = modifier
        this.thirdArg = loader
        this.fourthArg = scale
        this.changedFlags = changed
    }

    /**
     * Sets 10, which invoke handles in its else branch. onValueChange goes to fourthArg and onDone
     * to thirdArg, the same slots the else branch reads.
     */
    constructor(
        modifier: androidx.compose.ui.Modifier,
        text: String,
        onValueChange: De.c_2,
        onDone: De.c_2,
        changed: Int
    ) {
        this.caseIndex = 10
        this.firstArg = modifier
        this.secondArg = text
        this.fourthArg = onValueChange
        this.thirdArg = onDone
        this.changedFlags = changed
    }

    /**
     * composerArg must be a Composer. Each branch unpacks its slots with unchecked casts, so a
     * wrong type, or a null in a slot cast to a non-null type, throws here.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val composer = composerArg as androidx.compose.runtime.Composer
                val changed = Y.d_2.a0(changedFlags or 1)
                // This cast is nullable, so a null selection is passed on as null instead of
                // failing.
                val selectedIndex = thirdArg as Int?
                val onCategorySelected = fourthArg as De.c_2
                drawPageList(
                    firstArg as androidx.compose.ui.Modifier,
                    secondArg as List<*>,
                    selectedIndex,
                    onCategorySelected,
                    composer,
                    changed
                )
            }
            1 -> {
                val composer = composerArg as androidx.compose.runtime.Composer
                val changed = Y.d_2.a0(changedFlags or 1)
                val onClick = thirdArg as De.a_2
                val content = fourthArg as De.f_2
                ButtonComposable.IconLabelButton(
                    firstArg as String,
                    secondArg as androidx.compose.ui.graphics.vector.ImageVector,
                    onClick,
                    content,
                    composer,
                    changed
                )
            }
            2 -> {
                val composer = composerArg as androidx.compose.runtime.Composer
                val editorVM = secondArg as OddyEditorVM
                // The type argument is not checked at runtime, so only the Y.Z_2 class is verified
                // here.
                val backgroundMode = thirdArg as Y.Z_2<Any?>
                val changed = Y.d_2.a0(changedFlags or 1)
                BackgroundControls(
                    firstArg as androidx.compose.ui.Modifier,
                    editorVM,
                    backgroundMode,
                    fourthArg as De.a_2,
                    composer,
                    changed
                )
            }
            3 -> {
                val composer = composerArg as androidx.compose.runtime.Composer
                val centerImageUrl = secondArg as String
                val changed = Y.d_2.a0(changedFlags or 1)
                val loader = thirdArg as coil.size.Size
                val scale = fourthArg as androidx.compose.ui.layout.ContentScale
                TemplateCenterImage(
                    centerImageUrl,
                    firstArg as androidx.compose.ui.Modifier,
                    loader,
                    scale,
                    composer,
                    changed
                )
            }
            4 -> {
                val composer = composerArg as androidx.compose.runtime.Composer
                // Case 4 passes the slots in a different order from how they are stored: firstArg,
                // then secondArg, thirdArg, and fourthArg last.
                val data = fourthArg as TemplateItemUiData
                val changed = Y.d_2.a0(changedFlags or 1)
                val loader = secondArg as coil.size.Size
                val scale = thirdArg as androidx.compose.ui.layout.ContentScale
                FontTemplate(
                    firstArg as androidx.compose.ui.Modifier,
                    loader,
                    scale,
                    data,
                    composer,
                    changed
                )
            }
            5 -> {
                val composer = composerArg as androidx.compose.runtime.Composer
                val onDismiss = firstArg as De.a_2
                val onConfirm = secondArg as De.a_2
                val changed = Y.d_2.a0(changedFlags or 1)
                com.facebook.imagepipeline.nativecode.c_2.a(
                    onDismiss,
                    onConfirm,
                    thirdArg as String?,
                    fourthArg as String?,
                    composer,
                    changed
                )
            }
            6 -> {
                val composer = composerArg as androidx.compose.runtime.Composer
                val chooseVM = firstArg as LogoChooseVM
                val changed = Y.d_2.a0(changedFlags or 1)
                val onBack = secondArg as De.a_2
                val onNext = thirdArg as De.a_2
                LogoChooseScreen(
                    chooseVM,
                    fourthArg as De.c_2,
                    onBack,
                    onNext,
                    composer,
                    changed
                )
            }
            7 -> {
                val composer = composerArg as androidx.compose.runtime.Composer
                val chooseVM = thirdArg as LogoChooseVM
                val editVM = fourthArg as EditViewModel
                val changed = Y.d_2.a0(changedFlags or 1)
                // Case 7 keeps the two callbacks in the first two slots and the two view models in
                // the last two.
                LogoEditorScreen(
                    firstArg as De.a_2,
                    secondArg as De.a_2,
                    chooseVM,
                    editVM,
                    composer,
                    changed
                )
            }
            8 -> {
                val composer = composerArg as androidx.compose.runtime.Composer
                val changed = Y.d_2.a0(changedFlags or 1)
                // The list in secondArg is cast only as List<*>, so its element types are not
                // checked here.
                val source = thirdArg as MediaSource
                val onSelected = fourthArg as De.c_2
                MediaSourceList(
                    firstArg as androidx.compose.ui.Modifier,
                    secondArg as List<*>,
                    source,
                    onSelected,
                    composer,
                    changed
                )
            }
            9 -> {
                val composer = composerArg as androidx.compose.runtime.Composer
                val state = secondArg as Y.Z_2<Any?>
                val changed = Y.d_2.a0(changedFlags or 1)
                val onCancel = thirdArg as De.a_2
                val onApply = fourthArg as De.a_2
                // Case 9 casts the two callbacks a second time, to () -> Unit, before passing them
                // on.
                com.bumptech.glide.c_2.e(
                    firstArg as androidx.compose.ui.Modifier,
                    state,
                    onCancel as () -> Unit,
                    onApply as () -> Unit,
                    composer,
                    changed
                )
            }
            else -> {
                // This branch is reached for every caseIndex outside 0 to 9, not only for 10.
                val composer = composerArg as androidx.compose.runtime.Composer
                val changed = Y.d_2.a0(changedFlags or 1)
                val onValueChange = fourthArg as De.c_2
                val onDone = thirdArg as De.c_2
                u5.a_2.NameInputField(
                    firstArg as androidx.compose.ui.Modifier,
                    secondArg as String,
                    onValueChange,
                    onDone,
                    composer,
                    changed
                )
            }
        }
        return Unit
    }
}
