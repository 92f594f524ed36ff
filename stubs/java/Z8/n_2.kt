// Stand-in for Firebase Remote Config (not served): RemoteConfigComponent, which holds the one
// default FirebaseRemoteConfig of the app.
package Z8

import android.content.Context

class n_2(private val context: Context) {
    @Volatile
    private var default: d_2? = null

    /** getDefault */
    fun a(): d_2 = default ?: synchronized(this) { default ?: d_2(context.applicationContext).also { default = it } }
}
