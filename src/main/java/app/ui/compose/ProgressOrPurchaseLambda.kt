/*
 * Serves two unrelated callback shapes, selected by kind. With kind 0 it handles drag steps: the
 * drag amount accumulates in a shared state, the clamped position is reported as a fraction of the
 * pointer area's width, and the change is consumed. Other kinds treat target as a billing view
 * model and context as an activity, and start a purchase for the given product.
 */
package app.ui.compose

import android.app.Activity
import com.caltalia.sdk.domain.CaltaliaProduct
import com.garlero.apphudbuy.CaltaliaBillingViewModel
import app.ui.buy.PurchaseResultCallback
import core.UnitValue
import functions.Callback0
import functions.Callback1
import functions.Callback2
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import geometry.packedValue
import geometry.unpack
import androidx.compose.ui.geometry.Offset
import androidx.compose.runtime.MutableState

// kind 0: drag step that reports the progress fraction; other kinds: starts a purchase.
class ProgressOrPurchaseLambda(
    @JvmField val target: Any?,
    @JvmField val context: Any?,
    @JvmField val extra: Any?,
    @JvmField val kind: Int
) : Callback2 {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val t = p1 as PointerInputChange
                val c = p2 as Offset
                val z = extra as MutableState<Any?>
                val floatValue = (z.value as Number).toFloat()
                // The stored number is read as the current position and the unpacked drag amount
                // is added to it, so the state holds the running total across steps.
                z.value = Offset.unpack(c.packedValue) + floatValue
                val floatValue1 = (z.value as Number).toFloat()
                // With a width of 200, a total of 50 reports 0.25, 250 reports 1.0 and -30 reports
                // 0.0.
                val m = context as PointerInputScope
                // offset clamped to [0, width], then divided by the width
                val lengthFraction = maxOf(0f, minOf(floatValue1, m.size.width.toFloat())) / m.size.width.toFloat()
                (target as Callback1).invoke(lengthFraction)
                // Consuming the change keeps other pointer handlers from acting on the same
                // movement.
                t.consume()
            }
            else -> {
                // p2 is passed to purchase as an optional string alongside the product.
                val product = p1 as CaltaliaProduct
                val s = p2 as String?
                val model = target as CaltaliaBillingViewModel
                val activity = context as Activity
                // The purchase outcome goes through CaltaliaPurchaseCallback to extra, which may be
                // null.
                CaltaliaBillingViewModel.purchase(model, activity, product, s, PurchaseResultCallback(0) { (extra as Callback0?)?.invoke() })
            }
        }
        return UnitValue.INSTANCE
    }
}
