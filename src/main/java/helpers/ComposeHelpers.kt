package helpers

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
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
     * colorFilter), lowered; bits 2 to 6 of [defaults] default the last five.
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
    ) {
        val c: @Composable () -> Unit = {
            Image(
                painter,
                contentDescription,
                if (defaults and 4 != 0) Modifier else modifier ?: Modifier,
                if (defaults and 8 != 0) Alignment.Center else alignment ?: Alignment.Center,
                if (defaults and 16 != 0) ContentScale.Fit else contentScale ?: ContentScale.Fit,
                if (defaults and 32 != 0) 1.0f else alpha,
                if (defaults and 64 != 0) null else colorFilter,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (c as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /** Throws IllegalArgumentException unless [value]. */
    @JvmStatic
    fun checkArgument(value: Boolean) {
        require(value)
    }

    /** The activity's billing view model (see billing.billingViewModel). */
    @JvmStatic
    fun billingViewModel(composer: Composer): CaltaliaBillingViewModel = billing.billingViewModel(composer)
}
