package app.sidebyside.ui

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import java.time.OffsetDateTime
import java.time.format.DateTimeParseException
import kotlin.properties.ReadOnlyProperty

object UiHelpers {
    /** The server's ISO-8601 time ("2024-05-01T10:00:00Z") as epoch millis; null or unreadable gives 0. */
    @JvmStatic
    fun parseIsoDateMillis(value: String?): Long {
        if (value.isNullOrEmpty()) return 0L
        return try {
            OffsetDateTime.parse(value).toInstant().toEpochMilli()
        } catch (e: DateTimeParseException) {
            0L
        }
    }

    /**
     * preferencesDataStore(name, corruptionHandler) in the form with Kotlin's default mask: bits 2
     * and 4 (migrations, scope) take the library defaults, bit 1 drops the handler.
     */
    @JvmStatic
    fun createDataStore(
        name: String,
        corruptionHandler: ReplaceFileCorruptionHandler<Preferences>?,
        defaults: Int,
    ): ReadOnlyProperty<Context, DataStore<Preferences>> =
        preferencesDataStore(name, if (defaults and 1 != 0) null else corruptionHandler)
}
