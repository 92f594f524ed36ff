package fragment

import android.view.View

/** The state a fragment's view ends in after an operation (SpecialEffectsController.Operation.State, internal). */
enum class Visibility {
    REMOVED,
    VISIBLE,
    GONE,
    INVISIBLE;

    companion object {
        /** The state for a View visibility. */
        @JvmStatic
        fun from(visibility: Int): Visibility = when (visibility) {
            View.VISIBLE -> VISIBLE
            View.INVISIBLE -> INVISIBLE
            View.GONE -> GONE
            else -> throw IllegalArgumentException("Unknown visibility $visibility")
        }
    }
}
