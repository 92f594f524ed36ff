package app.fonts2

import android.content.Context
import app.coroutine.CoroutineDispatchers
import app.coroutine.CoroutineLauncher
import app.datastore.StoreDelegate
import app.datastore.StoreMigrations
import app.storage.StoreFileProvider

/**
 * Хранилище настроек шрифтов (файл customfontsettings.pb, сериализатор FontSettingsDefaults)
 */
val Context.fontSettingsDataStore by StoreDelegate(
    StoreFileProvider(5),
    null,
    StoreMigrations.none,
    CoroutineLauncher.createScope(
        CoroutineDispatchers.default.plus(CoroutineLauncher.newSupervisorJob())
    )
)
