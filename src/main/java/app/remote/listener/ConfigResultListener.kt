package app.remote.listener

import android.util.Log
import app.di.ContentStore
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Puts the value of the config [key] into [result]: the mapped value when the fetch succeeded;
 * when it failed, the value [valueGetter] reads from the config service as it stands (its
 * defaults).
 */
class ConfigResultListener(
    val valueGetter: (Any?) -> Any?,
    val repository: ContentStore,
    val key: String,
    val result: MutableStateFlow<*>,
) : OnSuccessListener<Any?>, OnFailureListener {
    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(value: Any?) {
        Log.d("RemoteConfig", "get config: $key = $value")
        (result as MutableStateFlow<Any?>).value = value
    }

    @Suppress("UNCHECKED_CAST")
    override fun onFailure(e: Exception) {
        Log.e("RemoteConfig", "get config: $key failed", e)
        (result as MutableStateFlow<Any?>).value = valueGetter(repository.client())
    }
}
