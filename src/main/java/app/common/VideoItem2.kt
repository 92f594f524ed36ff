package app.common

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.caltalia.sdk.CaltaliaPurchaseResult
import com.garlero.apphudbuy.BuyNowRequestPremiumContentVM
import com.garlero.chooselogo.LogoChooseVM

/**
 * Callbacks of the billing and logo screens, chosen by [kind]: 4 and 5 run after a purchase (a
 * successful one runs the premium content request's callback, then 4 runs [first] (the back
 * action) and 5 pops [first] (a nav controller)); 12 receives a picked logo uri for [first] (the
 * logo chooser) and opens the edit route of [second] (the logo nav controller); 18 is a click that
 * hands the current value of [second] (a state) to [first].
 */
class VideoItem2(private val first: Any?, private val kind: Int, private val second: Any?) : (Any?) -> Unit, () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            4, 5 -> {
                val result = value as CaltaliaPurchaseResult
                if (result.error == null && (result.purchase != null || result.subscription != null)) {
                    (second as BuyNowRequestPremiumContentVM).purchaseCallback.invoke()
                    if (kind == 4) (first as () -> Any?).invoke() else (first as NavController).popBackStack()
                }
            }
            12 -> {
                // The logo picker's contract answers a list of the picked images.
                val uri = (value as? List<*>)?.firstOrNull() as Uri? ?: value as? Uri ?: return
                (first as LogoChooseVM).logoPathState.postValue(uri.toString())
                (second as NavController).navigate("LogoScreen.EditLogo.route")
            }
            else -> (first as (Any?) -> Any?).invoke((second as MutableState<*>).value)
        }
    }

    override fun invoke() {
        invoke(null)
    }
}
