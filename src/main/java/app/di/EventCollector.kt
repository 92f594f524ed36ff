/*
 * Serves as one collector class for many unrelated flows, choosing what to do with each value by
 * the kind fixed at construction. target is cast to the type that kind expects, so a mismatched
 * target and kind fail with a cast error on the first value. Some kinds act on the UI: clearing
 * the secure window flag, scrolling a grid, navigating on a promo event or starting stylus
 * handwriting. Others forward the value into a channel, a shared flow, a bridge or a held
 * reference. The one-argument constructor fixes kind 9 for a channel target.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di

import K0.B0_2
import K0.j

import kotlinx.coroutines.channels.ClosedSendChannelException
import Pe.y_2

import kotlinx.coroutines.flow.first

import android.os.Build
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import android.view.View

import androidx.lifecycle.S

import com.garlero.sidebyside.MainActivity

import pe.t_2

import promo.PromoEvent

import app.collections.C_2

import relay.FlowBridge

import E.i
import Pe.i
import Pe.g
import Qe.d
import u3.o
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.text.input.internal.InputMethodManagerImpl
import kotlinx.coroutines.flow.MutableSharedFlow
import androidx.datastore.core.DataStoreImpl
import androidx.navigation.NavController

class EventCollector(val target: Any, val kind: Int) : Qe.i<Any?> {
    constructor(channel: y_2<Any?>) : this(channel, 9)

    /**
     * Kinds 0 to 11 each have a branch; any other kind stores the value into the d state of a
     * z3.c_2 target.
     */
    override suspend fun d(value: Any?) {
        when (kind) {
            0 -> {
                // The cast to Boolean makes a null value throw; false leaves the window flags
                // unchanged.
                if (value as Boolean) {
                    val r = target as MainActivity
                    r.window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE)
                }
            }
            1 -> {
                (target as B0_2).g.j((value as Number).toFloat())
            }
            2 -> {
                val r = target as InputMethodManagerImpl
                // Below API level 34 the value is ignored and nothing happens.
                if (Build.VERSION.SDK_INT >= 34) {
                    r.startStylusHandwriting()
                }
            }
            3 -> {
                val r = target as DataStoreImpl<*>
                // The store's cache and its re-read (readDataAndUpdateCache) are private: reading the
                // data flow's first value re-reads the file into the cache (a final store throws).
                r.data.first()
            }
            4 -> {
                // Any other promo event throws pe.k, which propagates out of the collection that
                // called this collector.
                if (value as PromoEvent != PromoEvent.BuyNow) throw pe.k(0)
                NavController.o(target as NavController, "buynowpromo", null, 6)
            }
            5 -> {
                // The conversion truncates, so 12.7 scrolls the grid to item 12, and the index is
                // logged before scrolling.
                val i = (value as Number).toInt()
                B3.a_2.v(i, "SelectPhotoScreenExt: scroll to ", "bbb")
                LazyGridState.i(target as LazyGridState, i)
            }
            6 -> {
                val r = target as S
                Ne.G_2.I(r.b, androidx.lifecycle.Q_2(r, value, null))
            }
            7 -> {
                (target as e9.C_2).c.set(value as e9.n_2)
            }
            8 -> {
                relay(value as C_2)
            }
            9 -> {
                @Suppress("UNCHECKED_CAST")
                (target as y_2<Any?>).i(value)
            }
            10 -> {
                emitGuarded(value)
            }
            11 -> {
                (target as Pe.g_2<Unit>).g(value as Unit)
            }
            else -> {
                (target as z3.c_2).d.value = value
            }
        }
    }

    // Hands the value to the bridge's upstream collector first, then to its downstream.
    suspend fun relay(value: C_2) {
        ((target as FlowBridge).upstream as MutableSharedFlow<Any?>).d(value)
        ((target as FlowBridge).downstream as FlowCollector<Any?>).emit(value)
    }

    // A closed channel is ignored.
    suspend fun emitGuarded(value: Any?) {
        // Only ClosedSendChannelException is swallowed; cancellation and other failures of send
        // still propagate to the caller.
        try {
            (target as SendChannel<Any?>).send(value)
        } catch (ignored: ClosedSendChannelException) {
        }
    }
}
