package clientsetup

import a9.o_2
import android.util.Log
import app.di.ContentStore
import app.remoteconfig2.ConfigSettingsTask

/**
 * Runs when the first fetch-and-activate of the store's client has completed: kind 0 logs the
 * outcome and then the values in force (through ConfigSettingsTask kind 0).
 */
class ClientReadyCallback(val store: ContentStore, val kind: Int) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? {
        Log.d("LumenRemoteConfig", "fetchAndActivate: activated = $result")
        ConfigSettingsTask(store, 0).invoke(o_2(emptySet()))
        return Unit
    }
}
