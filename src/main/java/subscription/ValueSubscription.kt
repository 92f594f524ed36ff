package subscription

import android.util.Log
import app.di.ContentStore
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Called when the store's fetch task succeeds: reads the value through [mapper] from the client
 * and publishes it in [state] (kind 5).
 */
class ValueSubscription(
    val store: ContentStore,
    val mapper: (Any?) -> Any?,
    val state: MutableStateFlow<Any?>,
    val key: String,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? {
        val value = mapper.invoke(store.client())
        Log.d("LumenRemoteConfig", "get config: $key = $value")
        state.value = value
        return Unit
    }
}
