package com.garlero.apphudbuy

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.remoteconfig.FreeFeatureFlow
import app.util.AppUtils

class FreeDownloadVM(
    val app: Application,
    val adsConfig: FreeFeatureFlow,
) : AndroidViewModel(app) {
    val cache = java.util.HashMap<Int, Int>()

    /**
     * Recomputed on every read, so later changes to the cache or the preference show up at once.
     */
    val firstFreeUsedCount: Int
        get() {
            val key = "KEY_FIRST_FREE_USED_1"
            // A cached value under slot 1 takes precedence over the stored preference
            return cache[1] ?: AppUtils.getIntPref(app, 4, key)
        }
}
