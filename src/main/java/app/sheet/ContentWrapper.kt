/*
 * Packs the arguments of one of four composable calls into a single function of Composer and
 * change flags, so the call can be repeated later with the same values. Each secondary constructor
 * fixes the tag whichOne to 0, 1, 2 or 3 and places its arguments into the shared untyped fields.
 * Invoke branches on the tag and casts those fields back to the types that branch needs. For this
 * reason, the field positions chosen in each constructor must match the casts in its branch in
 * invoke.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sheet

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.billing.BillingSource
import app.offer.PromoBuyNowUIData
import app.offer.showOfferPrice
import app.offer.showPromoBuyNow
import app.paywall.paywallFooter
import app.subscription.TrialState
import androidx.compose.runtime.Composable

/**
 * Restartable call of one of four composables, chosen by [whichOne]
 */
internal class ContentWrapper(
    private val whichOne: Int,
    private val onDismissRequest: Any?,
    private val content: Any?,
    private val T1: Any?,
    private val T2: Any?,
    private val T3: Any?,
    private val T4: Boolean,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Tag 0 puts T3 into onDismissRequest and keeps T1 and T2 in place. It moves T4 into T3, and
     * the Boolean parameter named whichOne lands in the Boolean field T4.
     */
    constructor(
        T1: Modifier,
        T2: String,
        T3: Function0<Unit>,
        T4: Function0<Unit>,
        whichOne: Boolean,
        content: Function2<Composer, Int, Unit>,
        changed: Int
    ) : this(
        0,
        T3, // onDismissRequest
        content, // content
        T1, // modifier
        T2,
        T4,
        whichOne,
        changed // changed
    )

    constructor(
        T1: Function0<Unit>,
        T2: Function2<Composer, Int, Unit>,
        T3: BillingSource,
        T4: TrialState,
        whichOne: Function3<Any?, Composer, Int, Unit>,
        content: Boolean,
        changed: Int
    ) : this(
        1,
        T1, // onDismissRequest
        T2, // content
        T3, // billing source
        T4, // trialState
        whichOne, // imagesBlock
        content,
        changed // changed
    )

    /**
     * Tag 2 stores its five strings out of order: T3 goes to onDismissRequest, whichOne to
     * content, T2 to T1, T1 to T2 and T4 to T3. Invoke then reads them as T2, T1,
     * onDismissRequest, T3, content, which restores the parameter order T1, T2, T3, T4, whichOne.
     */
    constructor(
        T1: String,
        T2: String,
        T3: String,
        T4: String,
        whichOne: String,
        content: Boolean,
        changed: Int
    ) : this(
        2,
        T3, // priceReal
        whichOne, // priceMultipliedOneTime
        T2, // priceMultiplied
        T1, // priceDay
        T4, // priceOneTime
        content,
        changed // changed
    )

    constructor(
        T1: Modifier,
        T2: TrialState?,
        T3: Function2<Composer, Int, Unit>,
        T4: Function0<Unit>,
        whichOne: PromoBuyNowUIData,
        content: Boolean,
        changed: Int
    ) : this(
        3,
        T4, // onDismissRequest
        T3, // content
        T1, // modifier
        T2, // trialState
        whichOne, // uiData
        content,
        changed // changed
    )

    override fun invoke(p1: Composer, p2: Int) {
        // ORing in 1 sets the lowest change bit, which Compose treats as a forced recomposition.
        // The flags are then updated before they are handed to whichever call is chosen.
        val i: Int = updateChangedFlags(changed or 1)
        // Any tag other than 0, 1 or 2 falls through to the promo branch.
        when (whichOne) {
            0 -> {
                val sheet: @Composable () -> Unit = {
                    com.bumptech.glide.b(
                        T1 as Modifier,
                        T2 as String,
                        onDismissRequest as Function0<Unit>,
                        T3 as Function0<Unit>,
                        T4,
                        content as @Composable () -> Unit,
                    )
                }
                (sheet as (Composer, Int) -> Unit).invoke(p1, i)
            }

            1 -> paywallFooter(
                onDismissRequest as Function0<Unit>,
                content as Function2<Composer, Int, Unit>,
                T1 as BillingSource,
                T2 as TrialState,
                T3 as Function3<Any?, Composer, Int, Unit>,
                T4,
                p1,
                i
            )

            2 -> showOfferPrice(
                T2 as String,
                T1 as String,
                onDismissRequest as String,
                T3 as String,
                content as String,
                T4,
                p1,
                i
            )

            else -> showPromoBuyNow(
                T1 as Modifier,
                T2 as TrialState?,
                content as Function2<Composer, Int, Unit>,
                onDismissRequest as Function0<Unit>,
                T3 as PromoBuyNowUIData,
                T4,
                p1,
                i
            )
        }
    }
}
