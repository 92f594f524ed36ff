package fontsettings

import datastorecore.PreferenceStoreDelegate
import kotlin.reflect.KProperty

/** The font settings preference store ("font_settings"). */
object FontPrefs {
    val dataStoreDelegate = PreferenceStoreDelegate("font_settings")

    /** The property the store is declared under. */
    @JvmStatic
    val properties: Array<KProperty<*>> = arrayOf(::dataStoreDelegate)
}
