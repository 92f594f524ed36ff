package prefs

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import app.util.SettingsRepository
import kotlinx.coroutines.flow.Flow

/** The settings value under [key] ([default] while none is stored); emits again on each change. */
fun <T> Context.preferenceFlow(key: Preferences.Key<T>, default: T): Flow<T> =
    SettingsRepository.observe(this, key, default)
