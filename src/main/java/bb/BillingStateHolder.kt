package bb

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import app.billing.BillingSource

/** The paywall style that the paywall's content reads. */
object BillingStateHolder {
    @JvmField
    val LOCAL: ProvidableCompositionLocal<BillingSource> = staticCompositionLocalOf { BillingSource() }
}
