// Stand-in for Xiaomi's GetApps install referrer library (com.miui.referrer, not served by pom.xml),
// with only what the AppsFlyer SDK calls. No GetApps store service is here to answer, so a connection
// finishes with SERVICE_UNAVAILABLE and the client never becomes ready.
package com.miui.referrer.api

import android.content.Context

abstract class GetAppsReferrerClient {
    abstract fun isReady(): Boolean
    abstract fun startConnection(listener: GetAppsReferrerStateListener)
    abstract fun endConnection()
    abstract fun getInstallReferrer(): GetAppsReferrerDetails

    class Builder(private val context: Context) {
        fun build(): GetAppsReferrerClient = object : GetAppsReferrerClient() {
            override fun isReady(): Boolean = false
            override fun startConnection(listener: GetAppsReferrerStateListener) {
                listener.onGetAppsReferrerSetupFinished(SERVICE_UNAVAILABLE)
            }
            override fun endConnection() {}
            override fun getInstallReferrer(): GetAppsReferrerDetails =
                throw IllegalStateException("Service not connected. Please start a connection before using the service.")
        }
    }

    companion object {
        const val SERVICE_UNAVAILABLE = 1

        fun newBuilder(context: Context): Builder = Builder(context)
    }
}
