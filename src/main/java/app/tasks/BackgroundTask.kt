/*
 * call() runs the job that kind selects, casting target to that job's type each time. Kind 0 trims
 * a DiskCache under its lock. Kind 1 fetches a random id over HTTP and stores it. Kind 2 queues a
 * request on the FirebaseAnalytics client, kind 3 returns a new E2_2 built from target's I, and
 * kind 4 makes several calls and then throws. Every other kind probes a billing service from level
 * 21 down to 3, first for subscriptions and then for in-app items. It then sets feature flags from
 * the in-app level and reports success or a result code.
 */
package app.tasks

import android.os.Bundle
import android.text.TextUtils
import com.giphy.sdk.analytics.network.response.RandomIdResponse
import com.google.android.gms.internal.measurement.E2_2
import com.google.android.gms.internal.measurement.V_2
import com.google.android.gms.internal.measurement.a
import com.google.android.gms.internal.measurement.e
import com.google.android.gms.internal.measurement.r0_2
import com.google.android.gms.internal.play_billing.K0_2
import com.google.android.gms.internal.play_billing.o_2
import com.google.firebase.analytics.FirebaseAnalytics
import java.io.IOException
import java.util.concurrent.Callable
import w7.S
import w7.a0_2
import w7.c0_2
import w7.e1_2
import w7.t_2
import y4.r_2
import y4.s_2
import app.util2.u0_2

// Runs one of several background jobs, chosen by [kind].
class BackgroundTask : Callable<Any?> {
    var target: Any? = null
    val kind: Int

    /**
     * Leaves target null, so kind 3 needs target assigned before call().
     */
    constructor() {
        kind = 3
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(target: c0_2, t: t_2, s: String) {
        kind = 4
        this.target = target
    }

    @Throws(IOException::class)
    override fun call(): Any? {
        when (kind) {
            // Locks the cache instance for the whole cleanup and does nothing when journalWriter
            // is null; after a rebuild, redundantOpCount restarts at 0.
            0 -> synchronized(target as DiskCache) {
                if ((target as DiskCache).journalWriter != null) {
                    (target as DiskCache).trimToSize()
                    if ((target as DiskCache).journalRebuildRequired()) {
                        (target as DiskCache).rebuildJournal()
                        (target as DiskCache).redundantOpCount = 0
                    }
                }
            }
            1 -> {
                var token: String? = null
                // Any exception is swallowed, so this returns the token or null; the token is
                // stored on target only when the response carried one.
                try {
                    val apiKey = (target as j6.a_2).b
                    val source = n6.c_2()
                    val headers =
                        hashMapOf(Pair(m6.c_2.c, apiKey))
                    val map = hashMapOf(Pair(m6.c_2.e, "application/json")) + i6.a_2.c
                    val response =
                        source.b(
                            m6.c_2.a, "v1/randomid",
                            m6.d_2.GET,
                            RandomIdResponse::class.java,
                            headers,
                            map,
                            null
                        ).a.call() as RandomIdResponse
                    val data = response.data
                    if (data != null) {
                        token = data.randomId
                    }
                    if (token != null) {
                        j6.a_2.a(target as j6.a_2, token)
                    }
                } catch (ignored: Exception) {
                }
                return token
            }
            2 -> {
                val client = (target as FirebaseAnalytics).a
                val taskCompletionSource = V_2()
                client.e(r0_2(client, taskCompletionSource, 5))
                // Returns whatever D(120000L) yields on the completion source handed to the
                // client.
                return taskCompletionSource.D(120000L)
            }
            3 -> return E2_2((target as S).I)
            4 -> {
                val s = target as c0_2
                s.e.b0()
                val k = s.e.F
                e1_2.y(k)
                k.A0()
                k.g as a0_2
                // Kind 4 never returns normally: after these calls it always throws
                // IllegalStateException.
                throw IllegalStateException("Unexpected call on client side")
            }
            else -> {
                // The lock on g is held only for this check; when r is set, the probe is skipped
                // and null is returned.
                synchronized((target as r_2).g) {
                    if ((target as r_2).r) {
                        return null
                    }
                }
                val accountName: String? = null
                val bundle: Bundle?
                if (!TextUtils.isEmpty(accountName)) {
                    bundle = Bundle()
                    bundle.putString("accountName", accountName)
                } else {
                    bundle = null
                }
                // These defaults stand if an exception occurs before the first service call;
                // responseCode then stays nonzero, so the failure report runs.
                var error: Exception? = null
                var resultCode = 3
                var level = 21
                var responseCode = 3
                var packageName: String? = null
                try {
                    packageName = (target as r_2).B.e.getPackageName()
                    // Find the highest supported level (21 down to 3) for subs
                    level = 21
                    // Tries levels from 21 downward and stops at the first that answers 0. If
                    // level 17 is the first to answer 0, level ends at 17. If no level answers 0,
                    // the loop leaves level at 2, which marks subscriptions unsupported.
                    while (level >= 3) {
                        responseCode =
                            if (bundle == null) {
                                val service = (target as r_2).B.g as K0_2
                                val request = service.B()
                                request.writeInt(level)
                                request.writeString(packageName)
                                request.writeString("subs")
                                val reply = service.C(request, 1)
                                // The code is read before recycle() hands the reply parcel back.
                                val code = reply.readInt()
                                reply.recycle()
                                code
                            } else {
                                ((target as r_2).B.g as K0_2).A(
                                    level,
                                    packageName,
                                    "subs",
                                    bundle
                                )
                            }
                        if (responseCode == 0) {
                            o_2.d("BillingClient", "highestLevelSupportedForSubs: $level")
                            break
                        }
                        level--
                    }
                    // Billing client supports subscriptions if highest level for subs is at least v3.
                    (target as r_2).B.i = level >= 3
                    // resultCode becomes 9 without subscription support and 1 otherwise; it is
                    // only reported if the in-app probe below fails.
                    if (level < 3) {
                        o_2.d(
                            "BillingClient",
                            "In-app billing API does not support subscription on this device."
                        )
                        resultCode = 9
                    } else {
                        resultCode = 1
                    }
                    // Find the highest supported level (21 down to 3) for inapps
                    level = 21
                    // Unlike the subscription loop, only a successful level is stored in B.j; if
                    // none answers 0, B.j keeps its earlier value.
                    while (level >= 3) {
                        responseCode =
                            if (bundle == null) {
                                val service = (target as r_2).B.g as K0_2
                                val request = service.B()
                                request.writeInt(level)
                                request.writeString(packageName)
                                request.writeString("inapp")
                                val reply = service.C(request, 1)
                                val code = reply.readInt()
                                reply.recycle()
                                code
                            } else {
                                ((target as r_2).B.g as K0_2).A(
                                    level,
                                    packageName,
                                    "inapp",
                                    bundle
                                )
                            }
                        if (responseCode == 0) {
                            (target as r_2).B.j = level
                            o_2.d("BillingClient", "mHighestLevelSupportedForInApp: $level")
                            break
                        }
                        level--
                    }
                    // Feature flags follow the highest supported level for inapps.
                    (target as r_2).B.q =
                        (target as r_2).B.j >= 20
                    (target as r_2).B.p =
                        (target as r_2).B.j >= 17
                    (target as r_2).B.o =
                        (target as r_2).B.j >= 16
                    (target as r_2).B.n =
                        (target as r_2).B.j >= 15
                    (target as r_2).B.m =
                        (target as r_2).B.j >= 14
                    (target as r_2).B.l =
                        (target as r_2).B.j >= 9
                    (target as r_2).B.k =
                        (target as r_2).B.j >= 6
                    // With B.j = 17, the flags above give q false and p, o, n, m, l and k true;
                    // below 3, resultCode becomes 36.
                    if ((target as r_2).B.j < 3) {
                        o_2.e(
                            "BillingClient",
                            "In-app billing API version 3 is not supported on this device."
                        )
                        resultCode = 36
                    }
                    // responseCode here comes from the last in-app probe, so it is 0 only when
                    // some in-app level answered 0; subscription support alone does not count.
                    if (responseCode == 0) {
                        (target as r_2).B.a = 2
                        if ((target as r_2).B.d != null) {
                            val listener = (target as r_2).B.d
                            (target as r_2).B.e.getPackageName()
                            listener.v()
                        }
                    } else {
                        (target as r_2).B.a = 0
                        (target as r_2).B.g = null
                    }
                } catch (e: Exception) {
                    // Any failure in the probe leads below to B.g being cleared, B.a set to 0 and
                    // resultCode overridden with 42.
                    error = e
                }
                if (error != null) {
                    o_2.f(
                        "BillingClient",
                        "Exception while checking if billing is supported; try to reconnect",
                        error
                    )
                    (target as r_2).B.a = 0
                    (target as r_2).B.g = null
                    resultCode = 42
                }
                // Reports success or the chosen resultCode. For example, no subscription level but
                // in-app level 21 gives responseCode 0 and the success report, so resultCode 9 is
                // dropped.
                if (responseCode == 0) {
                    (target as r_2).B.f.z(u0_2.H(6))
                    (target as r_2).a(s_2.h)
                } else {
                    (target as r_2).B.f.y(
                        u0_2.G(
                            resultCode, 6,
                            s_2.a))
                    (target as r_2).a(s_2.a)
                }
                return null
            }
        }
        // Kind 0 falls through to here and returns null.
        return null
    }

}
