package locals

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import screens.PremiumScreenConfig

/** The app's own composition locals. */
object AppCompositionLocals {
    /** How the premium screen in this composition is set up (the default one unless provided). */
    @JvmField
    val LocalConfig: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf { PremiumScreenConfig.DEFAULT }
}
