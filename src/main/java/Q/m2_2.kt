package Q

/** R8 name of androidx.compose.material.SnackbarHostState. */
typealias m2_2 = androidx.compose.material.SnackbarHostState
