package app.util

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The user's settings, kept in the "settings" preferences data store. */
object SettingsRepository {
    private val Context.settingsDataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")

    /** The value stored under [key], [default] while none is stored; emits again on each change. */
    fun <T> observe(context: Context, key: Preferences.Key<T>, default: T): Flow<T> =
        context.applicationContext.settingsDataStore.data.map { it[key] ?: default }

    fun observeInt(context: Context, key: Preferences.Key<Int>, default: Int): Flow<Int> =
        observe(context, key, default)

    fun observeLong(context: Context, key: Preferences.Key<Long>, default: Long): Flow<Long> =
        observe(context, key, default)

    /** Stores [value] under [key]. */
    suspend fun <T> set(context: Context, key: Preferences.Key<T>, value: T) {
        context.applicationContext.settingsDataStore.edit { it[key] = value }
    }

    suspend fun putString(context: Context, key: Preferences.Key<String>, value: String) {
        set(context, key, value)
    }
}
