package app.permissions

/** Whether a runtime permission is granted. */
sealed interface PermissionStatus
