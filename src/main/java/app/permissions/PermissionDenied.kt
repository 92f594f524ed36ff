package app.permissions

/** The permission is denied; [shouldShowRationale] tells whether to explain why it is needed. */
data class PermissionDenied(val shouldShowRationale: Boolean) : PermissionStatus
