package app.permissions

/** The permission is granted. */
data object PermissionGranted : PermissionStatus
