// Stand-in for Xiaomi's GetApps install referrer library (not served by pom.xml): see GetAppsReferrerClient.
package com.miui.referrer.api

import android.os.Bundle

/** The install referrer details, read from the bundle the store service answers with. */
class GetAppsReferrerDetails(private val bundle: Bundle) {
    fun getInstallReferrer(): String? = bundle.getString("install_referrer")
    fun getReferrerClickTimestampSeconds(): Long = bundle.getLong("referrer_click_timestamp_seconds")
    fun getInstallBeginTimestampSeconds(): Long = bundle.getLong("install_begin_timestamp_seconds")
    fun getReferrerClickTimestampServerSeconds(): Long = bundle.getLong("referrer_click_timestamp_server_seconds")
    fun getInstallBeginTimestampServerSeconds(): Long = bundle.getLong("install_begin_timestamp_server_seconds")
    fun getInstallVersion(): String? = bundle.getString("install_version")
}
