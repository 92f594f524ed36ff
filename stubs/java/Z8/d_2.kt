// Stand-in for Firebase Remote Config (not served). Nothing is fetched from a server: a fetch
// completes with no new values, and activation makes the in-app defaults (set from
// R.xml.remote_config_defaults through `f`) the values that the app reads.
package Z8

import android.content.Context
import a9.e_2
import a9.i
import a9.r_2
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class d_2(@JvmField val a: Context) {
    /** Background executor of the service. */
    @JvmField
    val c: Executor = Executors.newSingleThreadExecutor()

    /** Activated configs. */
    @JvmField
    val activated: e_2 = e_2()

    /** In-app defaults. */
    @JvmField
    val f: e_2 = e_2()

    /** The parameter reader over the activated configs and the defaults. */
    @JvmField
    val h: i = i(activated, f)

    @Volatile
    var settings: I2.u_2 = I2.u_2()

    val handler: i get() = h

    /** fetchAndActivate: no server answers, so nothing new is activated and the result is false. */
    fun a(): Task<Boolean> = Tasks.forResult(false)

    /** fetchAndActivate as the start's config task calls it: its success listener reads a Boolean. */
    fun b(): Task<Boolean> = a()

    fun getValue(key: String): r_2 = h.d(key)

    fun getString(key: String): String = h.d(key).asString()

    fun getBoolean(key: String): Boolean = h.d(key).asBoolean()

    fun getLong(key: String): Long = h.d(key).asLong()

    fun getKeys(): Set<String> = i.b(activated) + i.b(f)
}
