/*
 * Wraps androidx's dataStore delegate for FontSettings, so the store can be declared as a property
 * on a Context. Each read of the property is passed to the single delegate built when this object
 * is constructed.
 */
package app.datastore

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStore
import app.fonts.FontSettings
import app.storage.StoreFileProvider
import kotlinx.coroutines.CoroutineScope
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * The process-wide typed data store of [file] (what androidx's `dataStore(...)` delegate gives):
 * created once, on the application context.
 */
class StoreDelegate(
    file: StoreFileProvider,
    corruptionHandler: ReplaceFileCorruptionHandler<FontSettings>?,
    produceMigrations: (Context) -> List<DataMigration<FontSettings>>,
    scope: CoroutineScope,
) : ReadOnlyProperty<Context, DataStore<FontSettings>> {
    /**
     * The file name and serializer come from file; the library produces the migrations from the
     * context only when it first creates the store.
     */
    private val delegate = dataStore(file.fileName, file.serializer, corruptionHandler, produceMigrations, scope)

    override fun getValue(thisRef: Context, property: KProperty<*>): DataStore<FontSettings> =
        delegate.getValue(thisRef, property)
}
