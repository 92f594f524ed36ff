package u3

import androidx.navigation.NavType

/** The built-in navigation argument types, under R8's field names. */
object T {
    /** Boolean arguments (NavType.BoolType). */
    @JvmField
    val l: NavType<Boolean> = NavType.BoolType
}
