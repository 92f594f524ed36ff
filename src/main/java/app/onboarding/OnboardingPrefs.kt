package app.onboarding

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import datastorecore.PreferenceStoreDelegate
import kotlinx.coroutines.flow.first

/** What the user did in onboarding: whether a plan was selected and whether onboarding was shown. */
object OnboardingPrefs {
    private val store = PreferenceStoreDelegate("onboarding")
    private val SELECTED = booleanPreferencesKey("plan_selected")
    private val SHOWN = booleanPreferencesKey("onboarding_showed")

    suspend fun isSelected(context: Context): Boolean = store.a(context, ::store).data.first()[SELECTED] ?: false

    suspend fun isOnboardingShowed(context: Context): Boolean = store.a(context, ::store).data.first()[SHOWN] ?: false
}
