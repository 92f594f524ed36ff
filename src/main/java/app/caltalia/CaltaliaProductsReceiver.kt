/*
 * Restores purchases for the given context through PurchaseRestorer, exposes three fixed label
 * strings, and ignores any product details passed to caltaliaFetchProductDetails.
 */
package app.caltalia

import android.content.Context
import app.media.PurchaseRestorer

class CaltaliaProductsReceiver(
    context: Context,
) : PurchaseRestorer(context) {
    @JvmField
    val firstLabel: String = "First"

    @JvmField
    val lastLabel: String = "Last"

    @JvmField
    val promoLabel: String = "Promo"

    override fun caltaliaFetchProductDetails(details: List<*>) {
        // Product details are not used by this receiver.
    }
}
