package com.google.android.gms.internal.measurement

import com.google.firebase.analytics.FirebaseAnalytics
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * A request to the analytics client, run on its executor; kind 5 asks for the app instance id and
 * hands it (null on failure) to [receiver].
 */
class r0_2(val client: FirebaseAnalytics, val receiver: V_2, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            5 -> client.appInstanceId.addOnCompleteListener { task ->
                receiver.a(if (task.isSuccessful) task.result else null)
            }
            else -> throw IllegalArgumentException("Unknown analytics request $kind")
        }
    }
}

private val analyticsExecutor: ExecutorService by lazy { Executors.newSingleThreadExecutor() }

/** The analytics client that requests go to. */
val FirebaseAnalytics.a: FirebaseAnalytics
    get() = this

/** Runs [request] on the analytics client's executor. */
fun FirebaseAnalytics.e(request: Runnable) {
    analyticsExecutor.execute(request)
}
