package e

typealias i = androidx.activity.ComponentActivity
