/*
 * Builds one preferences DataStore per delegate on first use and caches it. getValue returns the
 * cached store without locking; only while it is null do callers enter the lock, where a second
 * null check keeps two racing threads from creating two stores over the same file. The store sits
 * on a FileStorage built with the preferences serializer, runs the migrations from
 * produceMigrations before its first read, and works in scope.
 */
package datastorecore

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferencesSerializer
import androidx.datastore.preferences.core.Preferences
import callbacks.IndexedCallback
import filestorage.FileStorage
import filesystem.FileSystems
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * The process-wide preference data store named [name] (what `preferencesDataStore(name)` gives):
 * created once, on the application context, under [lock].
 */
class PreferenceStoreDelegate(
    val name: String,
    val corruptionHandler: ReplaceFileCorruptionHandler<Preferences>? = null,
    val produceMigrations: (Context) -> List<DataMigration<Preferences>> = { emptyList() },
    val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
) : ReadOnlyProperty<Context, DataStore<Preferences>> {
    val lock = Any()

    val serializer: Any = PreferencesSerializer

    // Volatile so a thread on the unlocked fast path sees a fully built store.
    @Volatile
    var instance: DataStore<Preferences>? = null

    override fun getValue(thisRef: Context, property: KProperty<*>): DataStore<Preferences> =
        instance ?: synchronized(lock) {
            instance ?: run {
                // The application context, not the caller's, so the cached store and its
                // migrations never hold on to an activity.
                val applicationContext = thisRef.applicationContext
                val storage = FileStorage(FileSystems.system, PreferencesSerializer, IndexedCallback(applicationContext, 13, this))
                DataStoreImpl(storage, listOf(MigrationsInitializer(produceMigrations(applicationContext), null)), corruptionHandler, scope)
                    .also { instance = it }
            }
        }

    /** getValue */
    fun a(context: Context, property: KProperty<*>): DataStore<Preferences> = getValue(context, property)
}
