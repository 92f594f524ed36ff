/*
 * Gives each Context that reads this delegated property one shared Preferences DataStore, created
 * on the first read and reused afterwards. The constructor's corruption handler, migrations
 * producer and scope are handed to PreferenceDataStoreFactory at that first read, and the file
 * comes from the stored file name. Creation uses double-checked locking on a private lock, so
 * concurrent first reads still build only one store.
 */
package app.fonts3

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import fontsettings.CustomFontSettingsSerializer
import kotlinx.coroutines.CoroutineScope
import kotlin.reflect.KProperty

/**
 * Property delegate that lazily creates a single Preferences DataStore for the application context.
 */
class FontSettingsStoreDelegate {
    // Holds the store's file name, or the serializer when the file name is fixed
    val fileName: Any
    private val corruptionHandler: ReplaceFileCorruptionHandler<Preferences>?
    private val produceMigrations: (Context) -> List<DataMigration<Preferences>>
    private val scope: CoroutineScope
    private val lock = Any()

    /**
     * Volatile lets a store published inside the lock be seen by other threads on the lock-free
     * fast path.
     */
    @Volatile
    private var INSTANCE: DataStore<Preferences>? = null

    constructor(
        serializer: CustomFontSettingsSerializer,
        corruptionHandler: ReplaceFileCorruptionHandler<Preferences>?,
        produceMigrations: (Context) -> List<DataMigration<Preferences>>,
        scope: CoroutineScope,
    ) {
        this.fileName = serializer
        this.corruptionHandler = corruptionHandler
        this.produceMigrations = produceMigrations
        this.scope = scope
    }

    constructor(
        name: String,
        corruptionHandler: ReplaceFileCorruptionHandler<Preferences>?,
        produceMigrations: (Context) -> List<DataMigration<Preferences>>,
        scope: CoroutineScope,
    ) {
        this.fileName = name
        this.corruptionHandler = corruptionHandler
        this.produceMigrations = produceMigrations
        this.scope = scope
    }

    /**
     * Builds the store from thisRef's applicationContext, so reads through different Contexts of
     * one app share one store.
     */
    operator fun getValue(thisRef: Context, property: KProperty<*>): DataStore<Preferences> {
        return INSTANCE ?: synchronized(lock) {
            // Checked again under the lock: two threads may both see null on the fast path, and
            // the second must not open a second store on the same file.
            if (INSTANCE == null) {
                val applicationContext = thisRef.applicationContext
                // produceMigrations runs only here, once per delegate, with the application
                // context.
                INSTANCE = PreferenceDataStoreFactory.create(
                    corruptionHandler = corruptionHandler,
                    migrations = produceMigrations(applicationContext),
                    scope = scope,
                    produceFile = { applicationContext.preferencesDataStoreFile(fileName as String) },
                )
            }
            // Non-null here, since it was set above or by a thread that held the lock earlier.
            INSTANCE!!
        }
    }

}
