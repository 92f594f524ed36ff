/*
 * Bundles many small deferred callbacks into one function object: the constructor stores two
 * values plus a case number, and invoke casts both values to the types that case expects and runs
 * that branch. Most branches return Unit after a side effect, while the others return a size
 * string, a Boolean, a bitmap element, a price string, an enum descriptor, a Dp width, a shadow
 * style or a media source. Callers must pair each caseIndex with captured and payload of matching
 * types, because every cast throws ClassCastException on a mismatch. FileSizePreview builds case 0
 * inside derivedStateOf to read a file size lazily.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.media

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.text.format.Formatter
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.findNavController

import app.billing.PeriodValue
import app.collage.CollageElement
import app.collage.ElementSwapListener
import collage.CollageNodeDrawer
import app.collage.node.ImageNode
import collage.SplitCollageNode
import editor.EditorLayoutStyle
import editor.EditorVmActionHandler
import app.editor.ui.ControlKind
import app.editor.ui.ControlMode
import app.editor.ui.ControlType
import app.editor2.ExportLambda
import app.editor2.ExportParams
import app.effects.ShadowStyle
import app.gallery.ItemCallback
import app.ui.media.AspectRatioModel
import app.logo.CropShape
import app.media.download.MediaSource
import app.media.download.PickResultHandler
import app.media2.MediaDataList
import app.model.ColorPalette
import app.music.MusicChooser
import app.offer.OfferPrice
import app.offer.PromoBuyNowComposables
import app.projects.ProjectPickCallback
import app.render.RenderActionAdapter
import app.render2.RenderAction
import app.sharelogo.ui.EditViewModel
import app.splash.GoToProjects
import app.stage.AnimatorCallbackListener
import app.stage.SelectionHandle
import app.stage.SelectionTask
import app.stage.ValueUpdateListener
import app.sticker.ui.ValueFormatter
import app.support2.ServiceHolder
import app.text.TextIntrinsics
import app.ui.buy.NavigationAction
import app.ui.compose.ColorState
import app.ui.compose.ComposeLambda
import app.ui.compose.GradientSettings
import app.util.AppUtils
import app.sheet.LocalValueFactory
import app.util.currencySymbol
import app.util.formatDecimal
import app.util.formatPrice
import app.util.navigateSafely
import app.util.parsePeriod
import app.util.toPeriodString
import app.watermark.NoOpStageCallback
import app.watermark.WatermarkIconView
import app.zoom.Idle
import app.zoom.ZoomImageView

import com.garlero.apphudbuy.BuyNowRequestPremiumContentVM
import com.garlero.music.ui.compose.SelectMusicVM
import com.garlero.sidebyside.R
import com.garlero.sidebyside.ui.editor.OddyEditorVM
import com.garlero.sidebyside.ui.projectlist.ProjectsFragment

import java.io.File

import kotlin.math.cos
import kotlin.math.sin

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.internal.EnumDescriptor
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.descriptors.elementNames

import resource.BitmapElement
import textedit.ui.FontItemUiData

/**
 * Deferred action; [caseIndex] selects what is done with [captured] and [payload].
 */
class CallbackAction(
    val captured: Any?,
    val caseIndex: Int,
    val payload: Any?,
) : () -> Any? {

    /**
     * Builds case 16, the first-run routing step, with the context as captured and the view as
     * payload.
     */
    constructor(view: ComposeView, context: Context) : this(context, 16, view)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                val context = captured as Context
                val file = payload as File
                // Formatter.formatFileSize turns the byte count into a localized string, so 1536
                // bytes comes out roughly as "1.5 kB".
                Formatter.formatFileSize(context, file.length())
            }
            1 -> {
                val context = captured as Context
                val scaffoldState = payload as ScaffoldState
                val drawerOpened = AppUtils.getBooleanPref(context, "drawer_opened")
                // Returns true exactly once, the first time the drawer is seen open, and records
                // that in preferences; after that the stored true is returned, and before it
                // false.
                if (!drawerOpened && scaffoldState.drawerState.isOpen) {
                    AppUtils.setBooleanPref(context, "drawer_opened")
                    true
                } else
                    drawerOpened
            }
            2 -> {
                val onBack = captured as NavigationAction
                val vm = payload as BuyNowRequestPremiumContentVM
                onBack.invoke()
                vm.purchaseCallback.invoke()
                vm.purchaseCallback = LocalValueFactory(8) as () -> Unit
                Unit
            }
            3 -> {
                val selectionHandle = captured as SelectionHandle
                val onEnd = payload as SelectionTask
                // ValueAnimator can only run on a thread with a Looper, so without one the fade is
                // skipped and onEnd is never reached through the animator listener.
                if (Looper.myLooper() != null) {
                    // Runs the handle's value from 1 down to 0 over 400 ms; the update listener
                    // applies each frame and the end listener hands over to onEnd.
                    ValueAnimator.ofFloat(1f, 0f).setDuration(400).let { animator ->
                        animator.addUpdateListener(ValueUpdateListener(selectionHandle, 0))
                        animator.interpolator = AccelerateDecelerateInterpolator()
                        animator.addListener(AnimatorCallbackListener(onEnd, 0))
                        animator.start()
                    }
                }
                Unit
            }
            4 -> {
                val onClick = captured as (EditorLayoutStyle) -> Unit
                val item = payload as EditorLayoutStyle
                onClick.invoke(item)
                Unit
            }
            5 -> {
                val action = captured as ComposeLambda
                val node = payload as SplitCollageNode
                action.invoke(node)
                // The listener is cleared only after the action has run with the node.
                node.onChanged = null
                Unit
            }
            6 -> {
                val element = captured as CollageElement
                val node = payload as SplitCollageNode
                // True when the element's active drawer lies in either half of the split node,
                // false when it lies in neither or there is no active drawer.
                element.activeDrawer?.let { node.first.contains(it) || node.second.contains(it) } ?: false
            }
            7 -> {
                val editorVM = captured as OddyEditorVM
                val ratio = payload as AspectRatioModel
                editorVM.collageState.value?.let { collage ->
                    collage.startHandler = RenderAction(collage, 4)
                }
                editorVM.ratioState.value = ratio
                Unit
            }
            8 -> {
                (captured as MutableState<ControlType>).value = payload as ControlType
                Unit
            }
            9 -> {
                (captured as MutableState<ControlKind>).value = payload as ControlKind
                Unit
            }
            10 -> {
                (captured as MutableState<ControlMode>).value = payload as ControlMode
                Unit
            }
            11 -> {
                val serviceIcon = captured as Bitmap
                val watermark = payload as WatermarkIconView
                val width = serviceIcon.width * 1.2f
                val height = serviceIcon.height * 1.2f

                // The element is 1.2 times the icon size, so a 100 by 50 icon gives a 120 by 60
                // element, and its filter takes the colour of the watermark label's fill.
                BitmapElement(NoOpStageCallback(0), HashMap(), width, height).run {
                    setBitmap(serviceIcon)
                    setFilter(
                        filter.copy(
                        color = watermark.stageLabel.fillStyle.color)
                    )
                    this
                }
            }
            12 -> {
                val editorVM = captured as OddyEditorVM
                val navController = payload as NavController
                val set = HashSet<String>()
                val params = ExportParams()
                val callback = ValueFormatter(
                    23
                )

                // The running export job is cancelled and its state reset to Idle with no output
                // before a new job is launched, so only the new job's reference stays in
                // rendering.
                editorVM.rendering?.cancel()
                editorVM.renderState.value = Idle.INSTANCE
                editorVM.outputFileState.value = null

                editorVM.rendered.clear()
                // The rendered set is replaced with an empty set.
                editorVM.rendered.addAll(set)
                // The export runs on the Default dispatcher inside the view model's scope, so it
                // is cancelled with the view model; navigation to the rendering screen happens
                // right after launch, without waiting.
                editorVM.rendering = editorVM.viewModelScope.launch(
                    Dispatchers.Default,
                    block = ExportLambda(editorVM, params, callback, false, null)
                )

                navController.navigate("Editor.Rendering")
                Unit
            }
            13 -> {
                val musicChooser = captured as MusicChooser
                val editorVM = payload as OddyEditorVM
                val onResourceReady = EditorVmActionHandler(editorVM, 5)

                (musicChooser.viewModel as SelectMusicVM).selection = onResourceReady

                (musicChooser.navController as NavController).navigate("feature_select_music")
                Unit
            }
            14 -> {
                val editorVM = captured as OddyEditorVM
                val hasActiveSwapCandidate = payload as State<Boolean>
                // A swap starts only when the state is true, the collage is unlocked, and both the
                // active and the pending drawer are image nodes; otherwise nothing happens.
                if (hasActiveSwapCandidate.value) {
                    val selected = editorVM.collageState.value
                    if (selected != null && !selected.isLocked) {
                        val selectedNode = selected.activeDrawer as? ImageNode
                        if (selectedNode != null) {
                            val candidateNode = selected.pendingDrawer as? ImageNode
                            if (candidateNode != null) {
                                val animationDuration: Long = 1000

                                selectedNode.setHighlighted(true)
                                candidateNode.setHighlighted(true)
                                AnimatorSet().apply {
                                    // Each node's matrix animates toward the other node's bounds,
                                    // both played together over 1000 ms, so the two images trade
                                    // places.
                                    play((candidateNode.drawer as CollageNodeDrawer).animateMatrix((selectedNode.drawer as CollageNodeDrawer).bounds))
                                    play((selectedNode.drawer as CollageNodeDrawer).animateMatrix((candidateNode.drawer as CollageNodeDrawer).bounds))
                                    setDuration(animationDuration)
                                    interpolator = AccelerateDecelerateInterpolator()

                                    // Both nodes are highlighted before the animation, and
                                    // ElementSwapListener receives the collage and both nodes for
                                    // the end of the swap.
                                    addListener(ElementSwapListener(selected, selectedNode, candidateNode))
                                    start()
                                }
                            }
                        }
                    }
                }
                Unit
            }
            15 -> {
                val mediaChooser = captured as ServiceHolder
                val fragment = payload as ProjectsFragment
                val fileType = ItemCallback.IMAGE
                mediaChooser.pickMedia(2, true, fileType, true, false, false, ProjectPickCallback(fragment, 5))
                Unit
            }
            16 -> {
                val context = captured as Context
                val view = payload as ComposeView
                val navCtrl = view.findNavController()

                // On the first launch the flag is unset, so it is stored and onboarding opens;
                // every later launch goes straight to projects.
                if (AppUtils.getBooleanPref(context, "TUTORIAL_SHOWN_KEY")) {
                    navCtrl.navigateSafely(GoToProjects())
                } else {
                    AppUtils.setBooleanPref(context, "TUTORIAL_SHOWN_KEY")
                    navCtrl.navigateSafely(ActionOnlyNavDirections(R.id.goToOnboarding))
                }
                Unit
            }
            17 -> {
                val zoomImageView = captured as ZoomImageView
                val bitmap = payload as Bitmap

                zoomImageView.fitBitmapToView(bitmap)
                Unit
            }
            18 -> {
                val context = captured as Context
                val pricePhase = payload as State<OfferPrice?>
                val period = PeriodValue(0, 0, 1)
                var text = ""
                val offerPrice = pricePhase.value
                if (offerPrice != null) {
                    val currency = currencySymbol(offerPrice.currencyCode)
                    val billingPeriod = parsePeriod(offerPrice.billingPeriod)
                    // length of the billing period in months, a year when unknown
                    val months = if (billingPeriod != null) (billingPeriod.years * 12L + billingPeriod.months).toFloat() else 12f
                    // If formatPrice yields null, text stays empty and the period string is built
                    // around an empty price.
                    val formatted = formatPrice(currency, formatDecimal(offerPrice.priceMicros / months / 30 / 1_000_000f))
                    if (formatted != null) {
                        text = formatted
                    }
                }
                toPeriodString(period, text, context)
            }
            19 -> {
                val pricePhase = captured as State<OfferPrice?>
                val offerDiscountPercent = payload as MutableState<Int>
                var text = ""
                val offerPrice = pricePhase.value
                if (offerPrice != null) {
                    // The price is scaled by 100 divided by the stored integer, so a value of 50
                    // doubles a 4 990 000 micro price to 9.98; a stored 0 gives an infinite
                    // factor.
                    val monthlyEquivalentPercent = 100f / PromoBuyNowComposables.readInt(offerDiscountPercent)
                    val formatted = formatPrice(
                        currencySymbol(offerPrice.currencyCode),
                        formatDecimal(offerPrice.priceMicros * monthlyEquivalentPercent / 1_000_000f)
                    )
                    if (formatted != null) {
                        text = formatted
                    }
                }
                text
            }
            20 -> {
                val onDone = captured as PickResultHandler
                onDone.invoke(payload as MediaDataList)
                Unit
            }
            21 -> {
                val serializer = captured as EnumSerializer<*>
                val serialName = payload as String
                val names = serializer.descriptor.elementNames.toList()
                // Copies the serializer's element names, in order, into a new descriptor under the
                // given serial name; every element is added as not optional.
                EnumDescriptor(serialName, names.size).apply {
                    names.forEach {
                        addElement(it, false)
                    }
                }
            }
            22 -> {
                val editVM = captured as EditViewModel
                val shape = payload as CropShape
                editVM.run {
                    shapeState.value = shape
                }
                Unit
            }
            23 -> {
                val changeStarredState = captured as RenderActionAdapter
                val data = payload as FontItemUiData

                // Passes the opposite of the font's current starred flag, so each click toggles
                // it.
                changeStarredState.invoke(data.id, data.isStarred.not())
                Unit
            }
            24 -> {
                val density = captured as Density
                val intrinsics = payload as TextIntrinsics
                // The measured text width in pixels is converted to dp and widened by 40 dp, so
                // 100 px at density 2 gives 50 dp plus 40, that is 90 dp.
                with(density) { intrinsics.paragraphIntrinsics.maxIntrinsicWidth.toInt().toDp() } + 40.dp
            }
            25 -> {
                (captured as SoftwareKeyboardController?)?.hide()
                (payload as () -> Any?).invoke()
                Unit
            }
            26 -> {
                val shadowState = captured as GradientSettings
                val shadowColorState = payload as ColorState
                // radius holds the offset length, strokeWidth the blur (see TextEditStateSync).
                val distance = (shadowState.radius.value as Number).toFloat()
                val angle = Math.toRadians(shadowState.getAngle().toDouble())
                val blurRadius = (shadowState.strokeWidth.value as Number).toFloat()
                // An angle of 90 degrees with distance 10 gives an offset of about 0 on x and 10
                // on y, since x uses the cosine and y the sine.
                val offsetX = (cos(angle) * distance).toFloat()
                val offsetY = (sin(angle) * distance).toFloat()
                // Keeps the low 24 RGB bits of the chosen colour and replaces the alpha byte with
                // the alpha slider, so an alpha of 0.5 becomes 127, that is 0x7F, in the top byte.
                val color = (shadowColorState.getColor().argb and 0xFFFFFF) or ((shadowColorState.getAlpha() * 255f).toInt() shl 24)
                ShadowStyle(blurRadius, offsetX, offsetY, color)
            }
            27 -> {
                val onPasteClicked = captured as (Uri) -> Unit
                onPasteClicked.invoke(payload as Uri)
                Unit
            }
            28 -> {
                val onSelected = captured as (ColorPalette) -> Unit
                onSelected.invoke(payload as ColorPalette)
                Unit
            }
            else -> {
                // Any caseIndex outside 0 to 28 lands here and returns the media source at the
                // pager's current page; a page beyond the list's end throws
                // IndexOutOfBoundsException.
                val pagerState = payload as PagerState
                (captured as List<*>)[pagerState.currentPage] as MediaSource
            }
        }
    }
}
