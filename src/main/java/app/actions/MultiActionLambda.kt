/*
 * Packs one of several UI actions into a single zero-argument function. The kind number picks the
 * branch, and four untyped slots hold that branch's captured values, which invoke() casts back to
 * the types it expects. Each kind reads the slots differently, so the caller must place values
 * where the matching branch reads them, or the cast fails with ClassCastException when the
 * function is called. Most branches return Unit, but kind 2 returns the result of BuyNowGate and
 * kind 5 returns a Dp. Any kind outside 0–6 falls through to the branch that duplicates stage
 * elements.
 */
package app.actions

import androidx.compose.ui.platform.SoftwareKeyboardController
import android.view.View
import Y.U0_2
import Y.Z_2
import Y0.TextFieldValue
import android.app.Activity
import android.content.Context
import android.support.v4.media.session.c_2
import android.widget.Toast
import app.billing.BuyNowGate
import app.collage.CollageElement
import collage.CollageNodeDrawer
import collage.ImageDrawerSerializable
import app.editor.FontDownloadJob
import app.element.ElementStickerImage
import app.gallery.GalleryUtils
import app.listeners.ElementListener
import app.media.MediaKind
import app.navigation.NavigationUtils
import app.projects.ProjectsDestination
import app.rate.RateUsTrigger
import app.resource.ResourceType
import app.resource.SavedResource
import app.stage.StageView
import app.stagelabel.StagePathLabel
import app.textedit.TextState
import app.util.AppUtils
import appinfo.ActionKind
import appinfo.AppInfo
import com.garlero.apphudbuy.BuyNowRequestPremiumContentVM
import com.garlero.apphudbuy.FreeDownloadVM
import com.garlero.textedit.TextEditVM
import com.ixnerex.fontly.FontsVM
import f1.Density
import f1.Dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import u3.NavController
import K0.a

class MultiActionLambda : Function0<Any?> {
    // Selects which of the captured actions invoke() runs
    val kind: Int
    /**
     * The four slots are untyped; only the kind decides what each one holds.
     */
    val third: Any?
    val first: Any?
    val second: Any?
    val fourth: Any?

    constructor(
        navController: () -> Any?,
        vm: BuyNowRequestPremiumContentVM,
        freeDownloadVM: FreeDownloadVM,
        isUserPremium: Z_2<Boolean>
    ) {
        // This constructor fixes kind 2 and puts the nav callback in third, not first, because
        // branch 2 reads the view model from first and the callback from third.
        kind = 2
        third = navController
        first = vm
        second = freeDownloadVM
        fourth = isUserPremium
    }

    /**
     * Arguments go into the slots in the order given, so the caller must already follow the slot
     * layout of the chosen kind.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            // This branch opens the app by its package name, then runs the callback in third, then
            // passes a new ActionKind to the callback in fourth.
            0 -> {
                val context = first as Context
                val app = second as AppInfo
                val packageName = app.packageName
                AppUtils.openApp(context, packageName)
                (third as () -> Any?).invoke()
                (fourth as (ActionKind) -> Any?).invoke(ActionKind())
                Unit
            }
            // This branch saves the resource to the gallery, shows a short toast, and then sets
            // the rate-us flag.
            1 -> {
                val resource = first as SavedResource
                val activity = second as Activity
                val rateUsTrigger = third as RateUsTrigger
                val isUserPremium = fourth as U0_2<Boolean>
                var file = resource.file
                // Non-premium users get the watermarked copy when there is one
                if (!isUserPremium.value) {
                    val watermarkedFile = resource.watermarkedFile
                    if (watermarkedFile != null) {
                        file = watermarkedFile
                    }
                }
                // An IMAGE resource is saved as MediaKind.IMAGE, and every other resource type is
                // saved as VIDEO.
                val absolutePath = file.absolutePath
                GalleryUtils.saveToGallery(
                    activity,
                    absolutePath,
                    if (resource.type == ResourceType.IMAGE) MediaKind.IMAGE else MediaKind.VIDEO
                )
                Toast.makeText(activity, "Saved", Toast.LENGTH_SHORT).show()
                // The flag is set only after the save call has returned, so the rate-us prompt
                // follows a save.
                rateUsTrigger.shouldShow.value = true
                Unit
            }
            // The result of BuyNowGate is returned as this function's result.
            2 -> {
                val navController = third as () -> Any?
                val vm = first as BuyNowRequestPremiumContentVM
                val freeDownloadVM = second as FreeDownloadVM
                val isUserPremium = fourth as U0_2<Boolean>
                BuyNowGate(isUserPremium.value, navController, vm, freeDownloadVM)
            }
            // The download runs in the caller's scope, so invoke() returns Unit at once without
            // waiting for it.
            3 -> {
                val scope = first as CoroutineScope
                val fontsVM = second as FontsVM
                val textState = third as TextState
                val textVM = fourth as TextEditVM
                scope.launch { FontDownloadJob(fontsVM, textState, textVM) }
                Unit
            }
            // The buy-now route is taken only when the user is not premium and the
            // after-onboarding flag is true; in every other case navigation goes through the
            // controller found from the view.
            4 -> {
                val view = first as View
                val navController = second as NavController
                val isUserPremium = third as U0_2<Boolean>
                val showAfterOnboardingBuyNow = fourth as U0_2<Boolean>
                if (!isUserPremium.value && showAfterOnboardingBuyNow.value) {
                    navController.navigate("buynowafteronboarding")
                } else {
                    val viewNavController = NavigationUtils.findNavController(view)
                    c_2.M(viewNavController, ProjectsDestination())
                }
                Unit
            }
            // The stored width is converted to dp, 16 is subtracted, 32 more is subtracted when an
            // icon is present, and 40 is added; the result is capped at indp. For example, 400 px
            // at density 2 is 200 dp, so with an icon this gives 200−16−32+40 = 192, and an indp
            // of 180 returns Dp(180).
            5 -> {
                val density = first as Density
                val indp = second as U0_2<Dp>
                val width = third as U0_2<Int>
                val icon = fourth as U0_2<Int?>
                val min = Math.min(
                    indp.value.value,
                    with(density) { width.value.toDp() }.value - 16 - (if (icon.value != null) 32 else 0) + 40
                )
                Dp(min)
            }
            // Nothing happens unless the text is non-empty and a label is set; the keyboard
            // controller is optional and is skipped when it is null.
            6 -> {
                val textFieldValue = first as U0_2<TextFieldValue>
                val label = second as U0_2<StagePathLabel?>
                if (textFieldValue.value.text.length > 0) {
                    val value = label.value
                    if (value != null) {
                        val keyboardController = third as SoftwareKeyboardController?
                        if (keyboardController != null) {
                            (keyboardController as SoftwareKeyboardController).a()
                        }
                        (fourth as (StagePathLabel) -> Any?).invoke(value)
                    }
                }
                Unit
            }
            else -> {
                // This default branch adds copies of the current label, collage and sticker to the
                // stage, and each copy is made only when its holder is non-null.
                val label = first as U0_2<StagePathLabel?>
                val stage = second as U0_2<StageView>
                val collage = third as U0_2<CollageElement?>
                val sticker = fourth as U0_2<ElementStickerImage?>
                val labelValue = label.value
                if (labelValue != null) {
                    // The label is copied so that the stage gets its own instance instead of
                    // sharing the original.
                    stage.value.addElement(labelValue.copy())
                }
                val collageValue = collage.value
                if (collageValue != null) {
                    val stageView = stage.value
                    // Image cells are rebuilt from their saved state; other cells are reused
                    val cells = collageValue.drawers.map { cell ->
                        if (cell is CollageNodeDrawer) {
                            // The cell's 3×3 matrix is read into nine floats, and together with
                            // the URL and layer this rebuilds an independent cell.
                            val values = FloatArray(9)
                            cell.matrix.getValues(values)
                            val state = ImageDrawerSerializable(values, cell.imageUrl, cell.layerIndex)
                            val cellCopy = CollageNodeDrawer(cell.loader, cell.layerIndex)
                            cellCopy.applyParams(state)
                            cellCopy
                        } else {
                            cell
                        }
                    }
                    val bounds = collageValue.bounds
                    val width = bounds.width()
                    val height = bounds.height()
                    // The copy starts at the original's bounds size, and then takes on its
                    // transform, layout, lock state and border style.
                    val copy = CollageElement(collageValue.imageLoader, ArrayList(cells), width, height)
                    copy.transform.set(collageValue.transform)
                    collageValue.layout?.let { copy.applyLayout(it) }
                    copy.updateLocked(collageValue.isLocked)
                    // Translation is cleared before the move, so the copy ends up 20 units below
                    // the original's transform instead of keeping any earlier offset.
                    copy.translation.set(0.0f, 0.0f)
                    val style = collageValue.borderStyle
                    if (style != null) {
                        copy.applyStyle(style)
                    }
                    copy.stateListener = ElementListener(copy, 3)
                    copy.move(0.0f, 20.0f)
                    copy.padding = collageValue.padding
                    // The mask stroke width follows the copied padding, and updateBounds() runs
                    // after both have been set.
                    copy.maskPaint.strokeWidth = copy.padding
                    copy.updateBounds()
                    stageView.addElement(copy)
                }
                val stickerValue = sticker.value
                if (stickerValue != null) {
                    val stageView = stage.value
                    // The sticker copy starts with an empty map and then reloads its image from
                    // the original's path, with a copied filter and matrix so that edits stay
                    // separate.
                    val copy = ElementStickerImage(stickerValue.loader, HashMap(), 0.0f)
                    copy.loadFromPath(stickerValue.path)
                    copy.setFilter(stickerValue.filter.copy())
                    val matrixCopy = stickerValue.getMatrixCopy()
                    copy.matrix.set(matrixCopy)
                    stageView.addElement(copy)
                }
                Unit
            }
        }
    }
}
