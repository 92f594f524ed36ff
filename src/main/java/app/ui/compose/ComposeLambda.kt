/*
 * Implements many unrelated one-argument callbacks as a single function class, where the
 * constructor's caseIndex picks which branch of invoke runs. Each branch casts the call argument
 * p1 and the stored target and captured values to the types that branch expects. It then acts on
 * them: it updates Compose state, draws or configures the stage, handles purchase results, scrolls
 * a pager or moves through navigation. Cases 1, 10 and 11 serve as DisposableEffect bodies and
 * return a DisposeHandle; every other branch returns Unit. Pairing a caseIndex with values of the
 * wrong types fails with a ClassCastException at the first cast that does not match.
 */
package app.ui.compose

import android.content.ClipboardManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.util.Log
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import app.media.CallbackAction
import app.collage.CollageElement
import collage.DrawableNode
import collage.SplitCollageNode
import app.color.ColorItemContent
import app.drawer.SplitNodeFactory
import app.effects.DisposeHandle
import app.lifecycle.StateLifecycleObserver
import app.logo.ChooseLogoAppearance
import app.logo.LogoItem
import app.logo.LogoUriItem
import app.music.SongItem
import app.sheet.BackgroundSheetHolder
import stage.background.DrawableWrapper
import stage.background.StageBackgroundElement
import app.stage.StageData
import app.stage.StageElement
import app.stage.StageView
import androidx.compose.foundation.lazy.grid.LazyGridState
import app.sticker.StickerEntity
import app.ui.util4.UiHelpers
import app.util.AppUtils
import app.util.ClipboardListener
import app.render2.RenderAction
import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope
import app.zoom.MatrixWrap
import app.zoom.ZoomImageView
import com.caltalia.sdk.CaltaliaPurchaseResult
import com.github.skydoves.colorpicker.compose.ColorEnvelope
import com.github.skydoves.colorpicker.compose.ColorPickerController
import com.garlero.apphudbuy.CaltaliaBillingViewModel
import com.garlero.apphudbuy.BuyNowRequestPremiumContentVM
import com.garlero.chooselogo.LogoChooseVM
import com.garlero.chooselogo.compose.ShareLogoVM
import com.garlero.choosesticker.StickerChooseViewModel
import com.garlero.gallerycompose.GalleryVM
import com.garlero.music.ui.compose.SelectMusicVM
import com.garlero.sidebyside.ui.editor.OddyEditorVM
import com.garlero.staticsticker.ui.SelectStickerVM
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shared one-argument callback used by several screens; [caseIndex] selects the behaviour.
 */
class ComposeLambda(
    target: Any?,
    val caseIndex: Int,
    captured: Any?,
) : (Any?) -> Any? {
    /**
     * Extra per-case value whose type depends on caseIndex; invoke casts it, for example to a
     * MutableState, a NavController or a view model.
     */
    val captured = captured
    val target = target

    /**
     * Takes the MutableState first and forwards it as captured, so ComposeLambda(state, x, 9)
     * builds the same object as ComposeLambda(x, 9, state).
     */
    constructor(state: MutableState<*>, target: Any?, caseIndex: Int) : this(target, caseIndex, state)

    /**
     * The branch is picked by caseIndex alone; p1 is whatever the caller passes, and target and
     * captured keep their constructor values for every call.
     */
    override fun invoke(p1: Any?): Any {
        val unit = Unit
        when (caseIndex) {
            0 -> {
                val p10 = p1 as ColorEnvelope
                val controller = target as ColorPickerController
                val showDialog = captured as MutableState<String>
                // Drops the first two characters of the hex code, so "FF112233" is stored as
                // "112233"; a code shorter than two characters throws.
                showDialog.value = p10.hexCode.substring(startIndex = 2)
                Log.d("bbb", "ColorList() called with: colorEnvelope = $controller $p10")
                return unit
            }
            1 -> {
                val p10 = p1 as DisposableEffectScope
                val stage = target as ClipboardManager
                val itemMv = captured as MutableState<Uri?>
                val listener = ClipboardListener(stage, itemMv)
                // The listener is registered before the clipboard is read, so an image that is
                // already present is picked up at once and later changes still reach the state.
                stage.addPrimaryClipChangedListener(listener)
                val uri = AppUtils.getImageUriFromClipboard(stage)
                // A null result leaves the state's current value unchanged.
                uri?.let {
                    itemMv.value = it
                }
                // Returned as the effect's disposal result, and it carries the same manager and
                // listener instance that were registered above.
                return DisposeHandle(stage, 2, listener)
            }
            2 -> {
                val log = p1 as Canvas
                val uri = target as StageElement
                val expanded = captured as Canvas
                // Only children whose fallbackAction returns true are drawn; that result is cast
                // to Boolean, so any other return type throws.
                for (input in uri.children) {
                    if (input.fallbackAction.invoke() as Boolean) {
                        // A DrawableNode keeps no rotation of its own.
                        val color = 0f
                        val text = input.bounds
                        val count = text.centerX()
                        val count2 = text.centerY()
                        // Save and restoreToCount in a finally block undo the rotation even if
                        // draw throws, so no child's transform carries over to the next one.
                        val next = expanded.save()
                        expanded.rotate(color, count, count2)
                        try {
                            input.draw(expanded, text)
                        } finally {
                            expanded.restoreToCount(next)
                        }
                    }
                }
                return unit
            }
            3 -> {
                val visible = p1 as DrawableWrapper?
                val stage2 = target as StageView
                val stageData = captured as StageData
                // A null wrapper leaves the stage entirely untouched, including the saved-data
                // restore below.
                if (visible != null) {
                    stage2.guideOptions = visible
                    val drawable3 = visible.drawable
                    if (drawable3 != null) {
                        val mBackground = stage2.background
                        // The first time, a background element sized to the view is created; after
                        // that, the existing one is reset, given the new drawable and refitted
                        // rather than replaced.
                        if (mBackground == null) {
                            stage2.setBackground(
                                StageBackgroundElement(
                                    drawable3,
                                    stage2.viewWidth,
                                    stage2.viewHeight
                                )
                            )
                        } else {
                            mBackground.resetTransform()
                            stage2.background?.let { background ->
                                background.originalDrawable = drawable3
                                background.createBackDrawable(drawable3)
                                background.fitToBounds()
                            }
                        }
                        // If any CollageElement is on the stage, the background is never drawn;
                        // otherwise skipDraw follows the wrapper's blurOnly flag.
                        val join = stage2.elementItems.firstOrNull { it is CollageElement }
                        if (join != null) {
                            stage2.background?.skipDraw = true
                        } else {
                            stage2.background?.skipDraw = visible.blurOnly
                        }
                    } else {
                        // A wrapper without a drawable removes the background, and the restore
                        // step below then finds no background and does nothing.
                        stage2.setBackground(null)
                    }
                    // Saved background state is applied after a reset, so it never stacks on the
                    // previous transform.
                    val basic2 = stageData.background?.element?.basic
                    // The restore runs only when the saved StageData holds basic background
                    // values.
                    if (basic2 != null) {
                        stage2.background?.let { background ->
                            Log.d("bbb", "restore: vp: ${background.vpRect} rect: ${background.bounds} w - ${background.originalDrawable.intrinsicWidth}")
                            background.resetTransform()
                            background.applyData(basic2)
                        }
                    }
                }
                return unit
            }
            4 -> {
                val purchase = p1 as CaltaliaPurchaseResult
                val backNavigation = target as () -> Unit
                val request2 = captured as BuyNowRequestPremiumContentVM
                // A null purchase only logs. On success it navigates back, runs the pending
                // callback and replaces it with a new BackgroundSheetHolder, so a later success
                // does not run the old callback again.
                if (purchase.purchase != null) {
                    backNavigation.invoke()
                    request2.purchaseCallback.invoke()
                    request2.purchaseCallback = BackgroundSheetHolder(8)
                }
                Log.d("bbb", "BuyNow: purchase result $purchase")
                return unit
            }
            // Same flow as case 4, except that going back is a popBackStack on the NavController.
            5 -> {
                val pResult = p1 as CaltaliaPurchaseResult
                val onBackWPremiumContent = target as NavController
                val vm = captured as BuyNowRequestPremiumContentVM
                if (pResult.purchase != null) {
                    onBackWPremiumContent.popBackStack()
                    vm.purchaseCallback.invoke()
                    vm.purchaseCallback = BackgroundSheetHolder(8)
                }
                Log.d("bbb", "BuyNow: purchase result $pResult")
                return unit
            }
            6 -> {
                val gifUri = p1 as String
                val vm2 = target as OddyEditorVM
                val request = captured as NavController
                // The GIF is added before the screen is popped, so the editor already holds it
                // when it shows again.
                vm2.addGif(gifUri)
                request.popBackStack()
                return unit
            }
            7 -> {
                val purchaseResult = p1 as CaltaliaPurchaseResult
                val billingVM = target as CaltaliaBillingViewModel
                // The purchasing flag is cleared for every result, success or not, before the
                // result is forwarded; with a null onPurchase only the flag changes.
                billingVM.isPurchasing.value = false
                val onPurchase = captured as ((CaltaliaPurchaseResult) -> Unit)?
                onPurchase?.invoke(purchaseResult)
                return unit
            }
            8 -> {
                val collagePresenter = p1 as SplitCollageNode
                val splitCollageElement = target as CollageElement
                val r2 = captured as SplitNodeFactory
                val d = RenderAction(splitCollageElement, 7)
                // The handle node sits at the centre of the piece's bounds.
                val x = collagePresenter.bounds.centerX()
                val y = collagePresenter.bounds.centerY()
                // The new node is stored as the piece's handle and also appended to the element's
                // children, so each call adds one more child.
                val node = DrawableNode(collagePresenter, d, x, y)
                collagePresenter.handle = node
                // The split line (r2.divideLine) would set the handle's rotation, but a
                // DrawableNode keeps none: only its enabled check is set.
                node.fallbackAction = CallbackAction(splitCollageElement, 6, collagePresenter)
                splitCollageElement.children.add(node)
                return unit
            }
            9 -> {
                val it = p1 as ZoomImageView
                val targetWrap = captured as MutableState<MatrixWrap>
                // The matrix is applied on every call. The bitmap is set only when it is non-null
                // and differs from the view's current one, so repeated updates with the same
                // bitmap do not reset the image.
                it.setMatrixWrap(targetWrap.value)
                val bitmap = target as Bitmap?
                if (bitmap != null && bitmap != it.viewBitmap) {
                    Log.d("CropComposable", "SET BITMAP $it")
                    it.setImageBitmap(bitmap)
                }
                return unit
            }
            10 -> {
                val it2 = p1 as DisposableEffectScope
                val vm2 = target as GalleryVM
                val item = captured as LazyGridState
                // Nothing is registered when the effect starts; the view model and grid state are
                // only handed to the returned handle.
                return DisposeHandle(vm2, 8, item)
            }
            11 -> {
                val p20 = p1 as DisposableEffectScope
                val theOwner = target as LifecycleOwner
                val onRefreshCallBack = captured as MutableState<*>
                // The same observer instance is added to the owner's lifecycle and passed to the
                // handle, so both refer to one object.
                val callback = StateLifecycleObserver(onRefreshCallBack, 1)
                theOwner.lifecycle.addObserver(callback)
                return DisposeHandle(theOwner, 9, callback)
            }
            12 -> {
                val it = p1 as Uri?
                val vm = target as LogoChooseVM
                val onNavigate = captured as NavController
                // A null Uri does nothing, not even navigation.
                if (it != null) {
                    // The picked image becomes the bitmap the logo is cut from.
                    val picked = vm.getApplication<android.app.Application>().contentResolver
                        .openInputStream(LogoUriItem(it).uri)?.use { s -> android.graphics.BitmapFactory.decodeStream(s) }
                    // If the stream cannot be opened or decoding returns null, the previous source
                    // bitmap is kept but navigation still happens; use closes the stream either
                    // way.
                    if (picked != null) vm.sourceBitmap.value = picked
                    onNavigate.navigate("LogoScreen.EditLogo.route")
                }
                return unit
            }
            13 -> {
                val it = p1 as LogoItem
                val vm = target as ShareLogoVM
                val navController = captured as NavController
                // The logo's uri is sent to the dispatcher before the screen is popped.
                vm.dispatcher.invoke(it.uri)
                navController.popBackStack()
                return unit
            }
            14 -> {
                val it = p1 as NavGraphBuilder
                val navController = target as NavController
                val appearance = captured as ChooseLogoAppearance
                // Only delegates to the helper, which adds the choose-logo destination to the
                // graph being built.
                UiHelpers.addChooseLogoRoute(it, navController, appearance)
                return unit
            }
            15 -> {
                val selected = p1 as StickerEntity
                val it = target as SelectStickerVM
                val listener = captured as NavController
                // The VM's sticker source is told the chosen sticker.
                (it.stickerFactory as (Any?) -> Any?).invoke(selected)
                // The true argument makes the pop inclusive, so the categories destination is
                // removed along with everything above it.
                listener.popBackStack("select_sticker.categories", true)
                return unit
            }
            16 -> {
                val viewMv = p1 as LazyListScope
                val scrollOptions = target as ArrayList<*>
                val size = scrollOptions.size
                val contentType = ListContentType(6, scrollOptions)
                val onColorSelected = captured as (Any?) -> Any?
                val itemContent = ColorItemContent(scrollOptions, onColorSelected, 2)
                // One item per list entry, with a null key and a shared content type; the
                // composable wrapper runs ColorItemContent, which gets the list and the selection
                // callback.
                viewMv.items(size, null, contentType, composableLambdaInstance(-632812321, true, itemContent) as @Composable LazyItemScope.(Int) -> Unit)
                return unit
            }
            17 -> {
                val index = p1 as Int
                val it3 = target as StickerChooseViewModel
                val list = captured as List<String>
                // An out-of-range index falls back to the first category: with ["a", "b"], index 5
                // selects "a". An empty list throws NoSuchElementException.
                val it2 = if (index >= 0 && index < list.size) list[index] else list.first()
                it3.selectedCategory.value = it2
                // The search text is cleared before searching, so the field does not show a query
                // from an earlier category.
                it3.searchFieldState.value = TextFieldValue()
                it3.search(it2)
                return unit
            }
            18 -> {
                val maskUrl = p1 as String
                val callback2 = captured as MutableState<String?>
                // The URL is stored in the state first, and reading it back passes that same value
                // to the target callback.
                callback2.value = maskUrl
                val onDialogResult = callback2.value
                (target as (String?) -> Unit).invoke(onDialogResult)
                return unit
            }
            19 -> {
                val indx = p1 as Int
                val it = target as CoroutineScope
                val state = captured as PagerState
                // scrollToPage suspends, so it runs in a new coroutine and this call returns at
                // once; the pager jumps to the page without animating.
                it.launch {
                    state.scrollToPage(indx)
                }
                return unit
            }
            20 -> {
                val it = p1 as SongItem?
                val selectedSong = captured as MutableState<SongItem?>
                val navController = target as NavController
                // A null song is also stored, and navigation happens anyway.
                selectedSong.value = it
                navController.navigate("music_downloading")
                return unit
            }
            else -> {
                // Any caseIndex outside 0 to 20 ends up here; the back stack is popped before the
                // view model's selection callback gets the song.
                val songItem = p1 as SongItem
                val this_ = target as NavController
                val onSongSelected = captured as SelectMusicVM
                this_.popBackStack()
                onSongSelected.selection.invoke(songItem)
                return unit
            }
        }
    }
}
