// Stand-in for AppsFlyer's licence verification library (com.appsflyer.lvl, an optional add-on that
// pom.xml does not serve). The AppsFlyer SDK links against it; on a device without it the call fails
// and the SDK carries on without a licence result. The stand-in fails the same way.
package com.appsflyer.lvl

import android.content.Context

class AppsFlyerLVL {
    interface resultListener {
        fun onLvlResult(signedData: String?, signature: String?)
        fun onLvlFailure(error: Exception?)
    }

    companion object {
        @JvmStatic
        fun checkLicense(timestamp: Long, context: Context, listener: resultListener) {
            throw UnsupportedOperationException("AppsFlyer licence verification library is not served")
        }
    }
}
