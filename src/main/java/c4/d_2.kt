package c4

/** R8 name of the activity result launcher that a composable remembers. */
typealias d_2 = androidx.activity.compose.ManagedActivityResultLauncher<*, *>
