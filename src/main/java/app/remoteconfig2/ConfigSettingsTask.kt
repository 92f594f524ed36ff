/*
 * Acts as a one-argument callback whose work depends on kind, and it returns Unit for every kind.
 * Kind 0 starts configSource.client.b() and attaches a success listener that runs kind 2, plus
 * failure and cancel listeners. Kind 1 sets a fetch interval. Any other kind logs every known
 * config key with its value.
 */
package app.remoteconfig2

import A7.k
import android.util.Log
import app.di.ContentStore
import app.editor2.TaskListener

class ConfigSettingsTask(
    val configSource: ContentStore,
    val kind: Int
) : De.c_2 {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val updateSource = p1 as a9.o_2
                val task = configSource.client.b()
                val listener = ConfigSettingsTask(configSource, 2)
                val listenerTask = task.addOnSuccessListener(TaskListener(listener, 18))
                val executorCallback = t2.c_2(20)
                listenerTask.addOnFailureListener(k.a, executorCallback)
                listenerTask.addOnCanceledListener(t2.c_2(21))
            }
            1 -> {
                val configSettings = p1 as Z8.j_2
                // 31200 is stored in b whatever the input, and ConfigFetchTask copies it into its
                // config.
                val defaultValue = 31200L
                if (defaultValue < 0L) {
                    throw IllegalArgumentException(
                        "Minimum interval between fetches has to be a non-negative number. " +
                                defaultValue + " is an invalid argument"
                    )
                }
                configSettings.b = defaultValue
            }
            else -> {
                // kind = 2
                val aBoolean = p1 as Boolean
                Log.d("LumenRemoteConfig", "init OnSuccessListener")

                val firebaseRemoteConfigValueSnapshot = configSource.client.h
                // Keys from the c and d parts of the client's h snapshot are merged in a set, so a
                // key present in both is listed once.
                val hashSet = HashSet<String>()
                hashSet.addAll(a9.i.b(firebaseRemoteConfigValueSnapshot.c))
                hashSet.addAll(a9.i.b(firebaseRemoteConfigValueSnapshot.d))
                val allDefaults = HashMap<String, Any?>()
                for (remoteConfigKey in hashSet) {
                    allDefaults[remoteConfigKey] = firebaseRemoteConfigValueSnapshot.d(remoteConfigKey)
                }

                for (element in allDefaults.keys) {
                    val configValue = configSource.client.h.d(element)
                    Log.d(
                        "LumenRemoteConfig",
                        "key = $element, value = ${
                            if (configValue.b == 0) {
                                ""
                            } else {
                                configValue.a
                            }
                        }"
                    )
                }
                Unit
            }
        }

        return Unit
    }
}
