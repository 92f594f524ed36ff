// Stand-in for Xiaomi's GetApps install referrer library (not served by pom.xml): see GetAppsReferrerClient.
package com.miui.referrer.api

interface GetAppsReferrerStateListener {
    fun onGetAppsReferrerSetupFinished(responseCode: Int)
    fun onGetAppsServiceDisconnected()
}
