package app.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/** The buy-now screens' text style; outside a provider the default PromoStyle. */
val LocalPromoStyle: ProvidableCompositionLocal<PromoStyle> = staticCompositionLocalOf { PromoStyle() }
