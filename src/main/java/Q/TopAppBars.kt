package Q

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Invented holder of androidx.compose.material's TopAppBar (see M_2). */
object TopAppBars {
    /** TopAppBar(title, modifier, navigationIcon, actions, backgroundColor, contentColor, elevation), lowered. */
    @JvmStatic
    fun topAppBar(title: Function2<*, *, *>, modifier: Modifier?, navigationIcon: Function2<*, *, *>?, actions: Function3<*, *, *, *>?,
                  backgroundColor: Long, contentColor: Long, elevation: Number, composer: Composer, changed: Int, defaults: Int) =
        M_2.c(title, modifier, navigationIcon, actions, backgroundColor, contentColor, elevation, composer, changed, defaults)
}
