package helpers

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import com.garlero.apphudbuy.CaltaliaBillingViewModel

/** Compose helpers of lowered code: Image, argument checks and the billing view model. */
object ComposeHelpers {
    /**
     * foundation's Image(painter, contentDescription, modifier, alignment, contentScale, alpha,
     * colorFilter), lowered; bits 2 to 6 of [defaults] default the last five (z4.a_2.f).
     */
    @JvmStatic
    fun image(
        painter: Painter,
        contentDescription: String?,
        modifier: Modifier?,
        alignment: Alignment?,
        contentScale: ContentScale?,
        alpha: Float,
        colorFilter: ColorFilter?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = z4.a_2.f(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer, changed, defaults)

    /** Throws IllegalArgumentException unless [value]. */
    @JvmStatic
    fun checkArgument(value: Boolean) {
        require(value)
    }

    /** The activity's billing view model (see billing.billingViewModel). */
    @JvmStatic
    fun billingViewModel(composer: Composer): CaltaliaBillingViewModel = billing.billingViewModel(composer)
}
