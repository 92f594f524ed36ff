package app.billing

import androidx.datastore.preferences.core.booleanPreferencesKey
import app.util.SettingsRepository
import com.garlero.apphudbuy.CaltaliaBillingViewModel

/**
 * Stores the "discount_shown" flag as true in the view model's context settings.
 */
internal suspend fun discountShownCoroutine(viewModel: CaltaliaBillingViewModel) {
    // Readers must use the same "discount_shown" key name, or this flag is never seen.
    SettingsRepository.set(viewModel.context, booleanPreferencesKey("discount_shown"), true)
}
