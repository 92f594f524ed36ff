/*
 * Supplies the computations behind PermissionRequester's derived states, selected by kind. Each
 * reads status.value of the states, so derivedStateOf recomputes them whenever any status changes.
 */
package app.permissions

import kotlin.jvm.internal.Lambda

class PermissionFilters(
    val owner: PermissionRequester,
    val kind: Int
) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0-> {
                owner.permissionList.all {
                    it.status.value == PermissionGranted
                } || (owner.deniedPermissions.value as List<*>).isEmpty()
            }
            1-> {
                owner.permissionList.filter {
                    it.status.value != PermissionGranted
                }
            }
            else-> {
                owner.permissionList.any {
                    when (val status = it.status.value) {
                        PermissionGranted -> false
                        is PermissionDenied -> status.shouldShowRationale
                    }
                }
            }
        }
    }
}
