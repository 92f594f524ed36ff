/*
 * Keeps one flag, whether the onboarding tutorial was shown, in the store named "tutorial". It can
 * be read as a flow or once, and set to true.
 */
package tutorial

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import datastorecore.PreferenceStoreDelegate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlin.reflect.KProperty

/** The onboarding tutorial's preference store ("tutorial"). */
object TutorialPrefs {
    val dataStoreDelegate = PreferenceStoreDelegate("tutorial")

    /**
     * properties[0] is the delegate's KProperty, passed with each access to the store.
     */
    @JvmStatic
    val properties: Array<KProperty<*>> = arrayOf(::dataStoreDelegate)

    private val TUTORIAL_SHOWN = booleanPreferencesKey("tutorial_shown")

    /**
     * A missing key reads as false, so a new install reports not shown.
     */
    fun isShown(context: Context) = dataStoreDelegate.a(context, properties[0]).data.map { it[TUTORIAL_SHOWN] ?: false }

    suspend fun setShown(context: Context) {
        dataStoreDelegate.a(context, properties[0]).edit { it[TUTORIAL_SHOWN] = true }
    }

    /**
     * This returns the first value the flow emits and then stops collecting.
     */
    suspend fun wasShown(context: Context): Boolean = isShown(context).first()
}
