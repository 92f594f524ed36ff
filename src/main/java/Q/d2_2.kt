package Q

/** R8 name of androidx.compose.material.SnackbarDuration. */
typealias d2_2 = androidx.compose.material.SnackbarDuration
