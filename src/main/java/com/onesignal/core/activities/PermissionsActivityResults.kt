/*
 * Reports the answer to a permission request to the callback registered for the request's type. A
 * grant calls onAccept and stores a resolved flag keyed by the permission. A refusal calls
 * onReject, telling it whether to offer the settings screen. That choice depends on
 * fallbackToSettings, the rationale setting and the stored flag.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.onesignal.core.activities

import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import com.onesignal.OneSignal
import com.onesignal.core.internal.permissions.IRequestPermissionService
import com.onesignal.core.internal.permissions.impl.RequestPermissionService
import com.onesignal.core.internal.preferences.IPreferencesService
import com.onesignal.core.internal.preferences.PreferenceOneSignalKeys
import com.onesignal.core.internal.preferences.PreferenceStores

/**
 * The step that PermissionsActivity posts once the system answered its permission request: the
 * callback registered for the request's type hears whether the permission was granted (and, when
 * refused, whether to offer the settings screen instead); a grant is remembered as resolved.
 */
fun PermissionsActivity.Companion.a(grantResults: IntArray?, activity: PermissionsActivity?) {
    // checkNotNull throws IllegalStateException when no activity is passed, and the same happens
    // below when the permission extra is missing.
    val permissionsActivity = checkNotNull(activity)
    val extras = permissionsActivity.intent.extras
    val requestType = extras?.getString(PermissionsActivity.INTENT_EXTRA_PERMISSION_TYPE)
    val permission = checkNotNull(extras?.getString(PermissionsActivity.INTENT_EXTRA_ANDROID_PERMISSION_STRING))
    val requestService = OneSignal.services.getService(IRequestPermissionService::class.java) as RequestPermissionService
    val preferences = OneSignal.services.getService(IPreferencesService::class.java)
    val resolvedKey = PreferenceOneSignalKeys.PREFS_OS_USER_RESOLVED_PERMISSION_PREFIX + permission
    // Only the first result counts; a null or empty array counts as a refusal.
    val granted = grantResults != null && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
    // A missing type is looked up as an empty string, and when no callback is registered a
    // RuntimeException ends the call.
    val callback = requestService.getCallback(requestType ?: "")
        ?: throw RuntimeException("Missing handler for permissionRequestType: $requestType")
    if (granted) {
        callback.onAccept()
        preferences.saveBool(PreferenceStores.ONESIGNAL, resolvedKey, true)
    } else {
        val showSettings = when {
            !requestService.fallbackToSettings -> false
            // When the system would no longer show a rationale after this refusal, the permission
            // is marked resolved, but settings are not offered this time.
            requestService.shouldShowRequestPermissionRationaleBeforeRequest &&
                !ActivityCompat.shouldShowRequestPermissionRationale(permissionsActivity, permission) -> {
                preferences.saveBool(PreferenceStores.ONESIGNAL, resolvedKey, true)
                false
            }
            else -> preferences.getBool(PreferenceStores.ONESIGNAL, resolvedKey, false) == true
        }
        callback.onReject(showSettings)
    }
}
