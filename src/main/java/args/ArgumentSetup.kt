package args

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/** Navigation argument declaration; kind 1 is an Int id (a sticker category's). */
class ArgumentSetup(private val kind: Int) : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.IntType
    }
}
