package activity

/** androidx ComponentActivity under an invented name. */
typealias HostActivity = androidx.activity.ComponentActivity
