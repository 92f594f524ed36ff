package C

import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * R8's merged lambda class (Modifier factories, `(Modifier, Composer, Int) -> Modifier`): [id]
 * selects the body, [captured] is what it captured. 9: TabRowDefaults.tabIndicatorOffset's body
 * for the captured TabPosition.
 */
class A0_2(@JvmField val captured: Any?, @JvmField val id: Int) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier = when (id) {
        9 -> with(TabRowDefaults) { modifier.tabIndicatorOffset(captured as TabPosition) }
        else -> throw IllegalStateException("No lambda body $id in C.A0_2")
    }
}
