/*
 * Keeps one permission's status as Compose state, starting from currentStatus at construction.
 * currentStatus reports granted from the context check; otherwise it returns a denial carrying
 * whether activity should show a rationale. Callers refresh status by calling it again, as
 * PermissionEffect kind 1 does.
 */
package app.permissions

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class PermissionState (
    val permission: String,
    val context: Context,
    val activity: Activity
) {
    val status: MutableState<PermissionStatus> = mutableStateOf(currentStatus())

    fun currentStatus(): PermissionStatus =
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            PermissionGranted
        } else {
            PermissionDenied(ActivityCompat.shouldShowRequestPermissionRationale(activity, permission))
        }
}
