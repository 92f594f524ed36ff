package u3

typealias E_2 = androidx.navigation.NavGraphBuilder
