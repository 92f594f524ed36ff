/*
 * Holds a replaceable purchase callback, which starts as a LocalValueFactory cast to a no-argument
 * function.
 */
package com.garlero.apphudbuy

import androidx.lifecycle.ViewModel
import app.sheet.LocalValueFactory

class BuyNowRequestPremiumContentVM : ViewModel() {
    @Suppress("UNCHECKED_CAST")
    var purchaseCallback: () -> Unit = LocalValueFactory(8) as () -> Unit
}
