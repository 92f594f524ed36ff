package app.buynow.promo

import androidx.compose.ui.graphics.Color

object PremiumBanner {
    /** Colour of premium actions (the result screen's save and share). */
    val premiumBackgroundColor = Color(0xFFFF5722)
}
