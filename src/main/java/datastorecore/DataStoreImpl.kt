package datastorecore

import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.Storage
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope

/**
 * A preference data store over [storage]: the migrations of [initializers] run before the first
 * read, [handler] (when it is a ReplaceFileCorruptionHandler) replaces a corrupt file, and work
 * runs in [scope].
 */
@Suppress("UNCHECKED_CAST")
class DataStoreImpl(
    storage: Storage<Preferences>,
    initializers: List<MigrationsInitializer>,
    handler: Any?,
    scope: CoroutineScope,
) : DataStore<Preferences> by PreferenceDataStoreFactory.create(
    storage,
    handler as? ReplaceFileCorruptionHandler<Preferences>,
    initializers.flatMap { it.migrations } as List<DataMigration<Preferences>>,
    scope,
)
