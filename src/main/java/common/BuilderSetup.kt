package common

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType

/**
 * Navigation builder block: kind 11 declares a Boolean argument defaulting to false; kind 12 are
 * the options of the move to the result screen (the rendering screen leaves the back stack).
 */
class BuilderSetup(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(builder: Any?) {
        when (kind) {
            11 -> (builder as NavArgumentBuilder).apply {
                type = NavType.BoolType
                defaultValue = false
            }
            12 -> (builder as NavOptionsBuilder).popUpTo("Editor.Rendering") { inclusive = true }
            else -> throw IllegalArgumentException("BuilderSetup kind $kind")
        }
    }
}
