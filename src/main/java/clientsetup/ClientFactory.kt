package clientsetup

import app.di.ContentStore
import app.remoteconfig2.ConfigFetchTask

/**
 * Lazy initializer of the store's remote config client. Kind 0 builds the client with its fetch
 * settings and the XML defaults.
 */
class ClientFactory(val store: ContentStore, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = ConfigFetchTask(store, 0).invoke()
}
