package app.billing

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import app.sheet.LocalValueFactory

/** The billing local of the buy screens; outside a provider its default (LocalValueFactory kind 10). */
object BillingLocals {
    @JvmField
    val localBilling: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf { LocalValueFactory(10).invoke() }
}
