package material

/** Invented name of androidx.compose.material.SnackbarHostState. */
typealias SnackbarHostState = androidx.compose.material.SnackbarHostState
