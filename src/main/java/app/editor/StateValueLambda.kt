/*
 * Computes a value from two captured MutableStates on demand, with kind choosing what to compute.
 * Kind 0 gives a presence-or-flag test and kind 1 a price string scaled from an offer. Any other
 * kind gives the saved form produced by a Saver held in state.
 */
package app.editor

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.Saver
import app.compose.AcceptAllValidator
import app.editor.ui2.EditorComposables
import app.offer.SelectedOfferWrapper
import app.viewmodel.ComposeUtils

class StateValueLambda(
    private val stateOne: MutableState<*>,
    private val stateTwo: MutableState<*>,
    private val kind: Int,
) : () -> Any? {
    override operator fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val state = stateOne
                val stateRef = stateTwo
                // Short-circuits: stateTwo is read and cast to Boolean only when stateOne holds
                // null.
                state.value != null || stateRef.value as Boolean
            }
            1 -> {
                val stateRef = stateOne
                val state = stateTwo
                val value0 = stateRef.value as SelectedOfferWrapper?
                if (value0 != null) {
                    val value1 = value0.oneTimeOffer
                    if (value1 != null) {
                        val percent = (state.value as Number).toFloat()
                        // Example: a percent of 50 gives a multiplier of 2.0, so priceMicros
                        // 4,990,000 becomes 4,990,000 × 2 / 1,000,000 = 9.98, then the currency
                        // symbol is prefixed. A missing wrapper or one-time offer yields an empty
                        // string.
                        val multiplier = 100.0f / percent
                        ComposeUtils.currencySymbol(value1.currencyCode) + EditorComposables.formatDecimal(
                            value1.priceMicros * multiplier / 1000000f
                        )
                    } else {
                        ""
                    }
                } else {
                    ""
                }
            }
            else -> {
                val state = stateOne
                val stateRef = stateTwo
                @Suppress("UNCHECKED_CAST")
                val saver = state.value as Saver<Any?, Any>
                // Saver.save is an extension on SaverScope, so AcceptAllValidator serves as its
                // receiver scope. The result is the saver's saved form and may be null.
                with(saver) {
                    AcceptAllValidator().save(stateRef.value)
                }
            }
        }
    }
}
