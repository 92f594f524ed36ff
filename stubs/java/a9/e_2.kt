// Stand-in for Firebase Remote Config (not served): ConfigCacheClient, an in-memory cache of one
// ConfigContainer (the service keeps no disk copy).
package a9

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class e_2 {
    @Volatile
    private var container: d_2? = null

    /** The cached container, or null before anything was put. */
    fun current(): d_2? = container

    /** put: stores [value] and completes with it. */
    fun d(value: d_2): Task<d_2> {
        container = value
        return Tasks.forResult(value)
    }
}
