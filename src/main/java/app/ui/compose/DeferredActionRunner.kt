/*
 * Runs one of twelve deferred UI actions chosen by id, reading its inputs from three untyped slots
 * that each branch casts to the types it expects. Most branches update Compose state, call stored
 * callbacks or navigate, and return Unit, while id 9 returns whatever its formatting call yields.
 * Each branch reads a value from a fixed slot, so a runner built with a mismatched id or slot
 * order throws ClassCastException when invoked.
 */
package app.ui.compose

import android.content.Context
import android.graphics.Path
import android.graphics.RectF
import android.util.Log

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.toArgb
import androidx.navigation.NavController

import app.model.ColorPalette
import y6.f
import app.offer.SelectedOfferWrapper
import paywalls.OfferInfo
import paywalls.OfferPrice
import paywalls.PriceInfo
import com.caltalia.sdk.domain.CaltaliaProduct
import com.garlero.chooselogo.compose.ShareLogoVM
import com.garlero.sidebyside.ui.editor.OddyEditorVM
import app.panels.EditorCallback
import elements.CanvasElement
import elements.ElementAction
import resource.ElementClipConfig
import elements.ElementType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import panels.PanelEvent

/** No-argument callback whose behaviour is selected by [id]; its captured values are held in [first], [second] and [third]. */
class DeferredActionRunner(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val id: Int
) : () -> Any? {

    /**
     * Puts the state argument into third and shifts the other two to first and second, so callers
     * can pass the state first while invoke still reads it from third.
     */
    constructor(state: MutableState<*>, first: Any?, second: Any?, id: Int) : this(first, second, state, id)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (id) {
            0 -> {
                val colorState = first as ColorState
                val controller = second as y6.l_2
                val showColorPicker = third as MutableState<Boolean>
                // The second value's color is written as ARGB and its alpha is set separately;
                // only afterwards is the picker flag cleared.
                colorState.setColor(ColorPalette(controller.f.value.toArgb(), null))
                colorState.setAlpha(controller.f.value.alpha)
                showColorPicker.value = false
                Unit
            }
            1 -> {
                (first as Function0<*>).invoke()
                (second as Function0<*>).invoke()
                (third as Function1<Any?, *>).invoke(PanelEvent.DISMISS)
                Unit
            }
            2 -> {
                val state = third as MutableState<Boolean>
                // The flag is flipped before either callback runs, so it already holds its new
                // value when they are called.
                state.value = !state.value
                (first as Function0<*>).invoke()
                (second as Function1<Any?, *>).invoke(PanelEvent.TOGGLE)
                Unit
            }
            3 -> {
                (third as MutableState<Any?>).value = first
                (second as Function0<*>).invoke()
                Unit
            }
            4 -> {
                val pagerState = first as PagerState
                val scope = third as CoroutineScope
                // Taps during a scroll are ignored; with pageCount 3, currentPage 2 runs the
                // finish callback, while currentPage 0 animates to page 1 in the scope.
                if (!pagerState.isScrollInProgress) {
                    if (pagerState.currentPage == pagerState.pageCount - 1) {
                        (second as Function0<*>).invoke()
                    } else {
                        scope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) }
                    }
                }
                Unit
            }
            5 -> {
                val logoChooser = first as com.google.firebase.messaging.g_2
                val navController = second as NavController
                val editorVM = third as OddyEditorVM
                val onLogoReady = EditorCallback(editorVM, 6)
                val shareLogoVM = logoChooser.g as ShareLogoVM
                // The dispatcher is assigned before navigating, so it is already set on the view
                // model when the route opens.
                shareLogoVM.dispatcher = onLogoReady
                navController.navigate("RootScreen.ChooseLogo.route")
                Unit
            }
            6 -> {
                // Built only by a BitmapElement (about itself), which clips with its own path.
                val element = first as resource.BitmapElement
                val config = second as ElementClipConfig
                val rect = third as RectF
                // The shared path is reset first so the new clip shape replaces the previous one
                // rather than adding to it.
                element.clipPath2.reset()
                val clipPath = element.clipPath2
                when (config.type) {
                    ElementClipConfig.Type.CIRCLE -> {
                        val width = rect.width()
                        val divisor = 2f
                        Log.d("bbb", "updateClipPath: ${width / divisor}")
                        // Radius is half the larger side, so a 200 by 100 rect gives radius 100
                        // and the circle extends past the shorter side.
                        clipPath.addCircle(
                            rect.centerX(), rect.centerY(),
                            rect.width().coerceAtLeast(rect.height()) / divisor,
                            Path.Direction.CW
                        )
                    }
                    ElementClipConfig.Type.ROUND_RECT, ElementClipConfig.Type.NONE -> {
                        val clipRect = element.clipRect
                        if (config.type == ElementClipConfig.Type.NONE) {
                            clipRect.set(rect)
                        } else {
                            // square around the centre of the rect, sized by its larger side
                            val half = rect.width().coerceAtLeast(rect.height()) / 2
                            // For a rect from 0,0 to 200,100 the centre is 100,50 and half is 100,
                            // giving a square from 0,-50 to 200,150.
                            clipRect.set(
                                rect.centerX() - half, rect.centerY() - half,
                                rect.centerX() + half, rect.centerY() + half
                            )
                        }
                        val cornerRadius = config.roundRadius
                        // A positive radius rounds the corners; zero or a negative value falls
                        // back to a sharp rectangle.
                        if (cornerRadius > 0f) {
                            clipPath.addRoundRect(clipRect, cornerRadius, cornerRadius, Path.Direction.CW)
                        } else {
                            clipPath.addRect(clipRect, Path.Direction.CW)
                        }
                    }
                }
                Unit
            }
            // Ids 7 and 8 both select the product and differ only in whether the offer info or the
            // price info is filled, with the other left null.
            7 -> {
                (third as MutableState<Any?>).value = SelectedOfferWrapper(
                    first as CaltaliaProduct,
                    second as OfferInfo,
                    null
                )
                Unit
            }
            8 -> {
                (third as MutableState<Any?>).value = SelectedOfferWrapper(
                    first as CaltaliaProduct,
                    null,
                    second as PriceInfo
                )
                Unit
            }
            9 -> {
                val context = first as Context
                // Both states are read at call time, and a null price phase is passed as an empty
                // price string.
                val pricePeriod = (second as State<*>).value as sf.a_2?
                val pricePhase = (third as State<*>).value as OfferPrice?
                android.support.v4.media.session.c_2.V(pricePeriod, pricePhase?.formattedPrice() ?: "", context)
            }
            // The string goes to the callback before the flag in the third slot is set to false.
            10 -> {
                (first as Function1<Any?, *>).invoke(second as String)
                (third as MutableState<Boolean>).value = false
                Unit
            }
            else -> {
                // Handles id 11 and any other id: MEDIA elements go to the second callback as an
                // ElementAction with code 1, and all others run the third callback.
                val element = first as CanvasElement
                if (com.bumptech.glide.c_2.E(element) == ElementType.MEDIA) {
                    (second as Function1<Any?, *>).invoke(ElementAction(element, 1))
                } else {
                    (third as Function0<*>).invoke()
                }
                Unit
            }
        }
    }
}
