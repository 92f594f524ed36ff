package footer

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.billing.BillingSource
import app.offer.TrialState

/** The links footer of the paywall, in lowered form. */
object LinksFooter {
    /**
     * The links under the purchase button (managing the subscription, privacy policy, terms of
     * use), in [modifier] (bit 6 of [defaults]: the default modifier). The remaining arguments
     * are the paywall state of the restart slots; the links do not depend on them.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun render(
        action: Function0<*>?,
        handler: Function2<*, *, *>?,
        offer: TrialState?,
        style: BillingSource?,
        progressPosition: Long,
        progressDuration: Long,
        modifier: Modifier?,
        playWhenReady: Boolean,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = com.bumptech.glide.e_2.h(if (defaults and 64 != 0 || modifier == null) Modifier else modifier, composer, changed)
}
