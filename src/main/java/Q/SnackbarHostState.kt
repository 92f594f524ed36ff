package Q

/** Name of androidx.compose.material.SnackbarHostState in package Q. */
typealias SnackbarHostState = androidx.compose.material.SnackbarHostState
