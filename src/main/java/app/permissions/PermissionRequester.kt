/*
 * Groups PermissionState objects for one request and exposes derived states over them. launcher
 * must be assigned before launchRequest, and Disposer kind 0 sets it back to null.
 */
package app.permissions

import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import f.G

class PermissionRequester(
    val mutablePermissions: List<PermissionState>
) {
    var launcher: androidx.activity.result.ActivityResultLauncher<Any?>? = null

    val permissionList: List<PermissionState> = mutablePermissions
    val deniedPermissions: State<Any> = derivedStateOf(PermissionFilters(this, 1))
    val allGranted: State<Any> = derivedStateOf(PermissionFilters(this, 0))
    val shouldShowRationale: State<Any> = derivedStateOf(PermissionFilters(this, 2))

    fun launchRequest() {
        // Every permission name goes to G in list order; with no launcher set, an
        // IllegalStateException is thrown instead.
        launcher?.G(permissionList.map {
            it.permission
        }.toTypedArray()) ?: run {
            throw IllegalStateException("ActivityResultLauncher cannot be null")
        }
    }
}
