/*
 * Produces a no-argument callback that writes to or reads from one MutableState, chosen by mode.
 * Some modes store true, false, -1 or 0, or flip a Boolean. Others read the value as a
 * SelectedOfferWrapper and return a formatted price, the raw offer price, price info or a presence
 * check. The rest return the value cast to a stage type, or an aspect ratio. Write modes return
 * Unit, which is why the result type is Any?.
 */
package app.ui.compose

import android.support.v4.media.session.PriceFormatter
import androidx.compose.runtime.MutableState
import app.stage.StageState as EditorState
import app.offer.PromoBuyNowComposables
import app.offer.SelectedOfferWrapper
import app.stage.StageElement
import app.stagelabel.StagePathLabel
import app.ui.media.AspectRatioModel

class StateUpdateLambda(
    val state: MutableState<Any?>,
    val mode: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (mode) {
            1 -> {
                // Modes 1, 11 and 16 all store true. Modes 2, 12, 17, 19, 25 and 27 all store
                // false. Modes 0 and 26 both toggle the value.
                state.value = true
                Unit
            }
            2 -> {
                state.value = false
                Unit
            }
            0 -> {
                // The cast fails if the value is null or not a Boolean.
                state.value = (state.value as Boolean).not()
                Unit
            }
            3, 7 -> {
                val wrapper = state.value as SelectedOfferWrapper?
                val offerPrice = wrapper?.subsOffer?.offerPrice()?.text
                PriceFormatter.format(offerPrice)
            }
            4, 8 -> {
                val wrapper = state.value as SelectedOfferWrapper?
                wrapper?.subsOffer?.offerPrice()
            }
            5, 9 -> {
                val wrapper = state.value as SelectedOfferWrapper?
                wrapper?.subsOffer?.priceInfo()
            }
            6, 10, 22 -> {
                // False only when an offer is loaded without a subscription offer
                val wrapper = state.value as SelectedOfferWrapper?
                wrapper == null || wrapper.subsOffer != null
            }
            11 -> {
                state.value = true
                Unit
            }
            12 -> {
                state.value = false
                Unit
            }
            // Mode 13 uses a safe cast and returns null for a value of any other type. Modes 14
            // and 15 throw when the type is wrong.
            13 -> state.value as? StagePathLabel
            14 -> state.value as StageElement
            15 -> state.value as EditorState
            16 -> {
                state.value = true
                Unit
            }
            17 -> {
                state.value = false
                Unit
            }
            18 -> {
                val model = state.value as AspectRatioModel
                // Width divided by height as floats. For example, 1920 by 1080 gives about 1.778.
                // A zero height gives Infinity, or NaN when the width is also zero, rather than
                // throwing.
                model.resolution.width.toFloat() / model.resolution.height.toFloat()
            }
            19 -> {
                state.value = false
                Unit
            }
            20 -> {
                val wrapper = state.value as SelectedOfferWrapper?
                wrapper?.oneTimeOffer?.formattedPrice() ?: ""
            }
            21 -> state.value as Boolean
            23 -> {
                val wrapper = state.value as SelectedOfferWrapper?
                val offerPrice = wrapper?.subsOffer?.offerPrice()?.text
                PriceFormatter.format(offerPrice)
            }
            24 -> {
                val wrapper = state.value as SelectedOfferWrapper?
                wrapper?.subsOffer?.offerPrice()
            }
            25 -> {
                val pattern = PromoBuyNowComposables.timeFormat
                state.value = false
                Unit
            }
            26 -> {
                state.value = !(state.value as Boolean)
                Unit
            }
            27 -> {
                state.value = false
                Unit
            }
            28 -> {
                state.value = -1
                Unit
            }
            else -> {
                // Any mode not listed above, including negative values, lands here and stores the
                // Int 0.
                state.value = 0
                Unit
            }
        }
    }
}
