package app.remoteconfig

import app.di.ContentStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Gives the music catalog's developer token, which the app reads from its remote config.
 */
class AppleApiTokenProvider(store: ContentStore) {

    val config = Config(store)

    /** Remote-config values read as text. */
    class Config(private val store: ContentStore) {
        /** The value of key as text, once the remote config client is ready ("" when unset). */
        fun getString(key: String): Flow<String?> =
            (store.subscribe(key) { client -> (client as Z8.d_2).getString(key) } as Flow<*>).map { it?.toString() }
    }
}
