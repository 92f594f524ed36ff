package u3

typealias n_2 = androidx.navigation.NavBackStackEntry
