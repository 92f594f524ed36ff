/*
 * Adapts a three-argument callback to one of three actions chosen by kind. Kind 0 only casts its
 * canvas, alpha and timestamp. Kind 1 draws the DataHolder returned by LayerComposer.common onto
 * the canvas. Any other kind logs a purchase-restore result and refreshes the PurchaseRestorer's
 * premium state from the SDK's premium-access check.
 */
package render2

import functions.ThreeArgFunction
import billing.PurchaseRestorer
import drawing.DataHolder

import android.graphics.Canvas
import android.util.Log

import com.caltalia.sdk.Caltalia
import com.caltalia.sdk.CaltaliaError

class TriCallback(val target: Any, val kind: Int) : ThreeArgFunction {

	override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
		0 -> {
			val canvas = p1 as Canvas
			val alpha = p2 as Float
			val timestamp = p3 as Long
			target as SurfaceLayer
			Unit
		}
		1 -> {
			val canvas = p1 as Canvas
			val alpha = p2 as Float
			val timestamp = p3 as Long
			((target as LayerComposer).common.invoke() as DataHolder?)?.draw(alpha, canvas, timestamp)
			Unit
		}
		else -> {
			val purchases = p1 as List<*>?
			val nonRenewing = p2 as List<*>?
			val error = p3 as CaltaliaError?
			Log.d((target as PurchaseRestorer).tag, "restorePurchases: $purchases $nonRenewing $error")
			val hasPremium = Caltalia.hasPremiumAccess()
			val state = target.premiumState
			state.updateState(null, hasPremium)
			Unit
		}
	}

}
