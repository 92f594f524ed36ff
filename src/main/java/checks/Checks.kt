package checks

import androidx.core.util.Preconditions

/** Argument checks of the libraries, as R8 kept them (androidx.core's Preconditions). */
object Checks {
    /** Throws IllegalArgumentException when [value] is negative (Preconditions.checkArgumentNonnegative). */
    @JvmStatic
    fun check(value: Int): Int = Preconditions.checkArgumentNonnegative(value)
}
