/*
 * Handles a Play services task that ends by cancellation or by failure. Both paths apply
 * valueGetter to configSource.client, log the result with key, and pass it to result.m, so the two
 * differ only in their log text.
 */
package app.remoteconfig2

import android.util.Log
import app.di.ContentStore
import Qe.m

class ConfigFetchCanceler(
    val valueGetter: De.c_2,
    val configSource: ContentStore,
    val key: String,
    val result: Qe.D0_2<Any?>
) : com.google.android.gms.tasks.OnCanceledListener, com.google.android.gms.tasks.OnFailureListener {

    override fun onCanceled() {
        Log.d("LumenRemoteConfig", "get config: canceled")
        val value = valueGetter.invoke(configSource.client)
        Log.d("LumenRemoteConfig", "get config: canceled $key = $value")
        result.m(value)
    }

    override fun onFailure(exception: Exception) {
        Log.d("LumenRemoteConfig", "get config: failed")
        val value = valueGetter.invoke(configSource.client)
        Log.d("LumenRemoteConfig", "get config: failed $key = $value")
        result.m(value)
    }
}
