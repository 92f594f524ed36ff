package app.remoteconfig.values

import a9.d_2
import a9.e_2
import a9.i
import android.util.Log
import java.util.regex.Pattern

/** The parameter reading of the remote config (ConfigGetParameterHandler's statics). */
object ConfigValues {
    /** The values read as true. */
    @JvmField
    val TRUE_PATTERN: Pattern = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE)

    /** The values read as false (the empty string too). */
    @JvmField
    val FALSE_PATTERN: Pattern = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE)

    /** The string value of [key] in [cache], or null if the cache holds none. */
    @JvmStatic
    fun lookup(cache: e_2, key: String): String? = cache.current()?.configs?.optString(key, null)

    /** Logs that no value of [type] exists for [key]; the caller then uses the type's default. */
    @JvmStatic
    fun reportTypeError(key: String, type: String) {
        Log.w("FirebaseRemoteConfig", String.format("No value of type '%s' exists for parameter key '%s'.", type, key))
    }
}

/** The cache of the activated configs. */
val i.overrides: e_2
    get() = activeCache

/** The cache of the in-app defaults. */
val i.defaults: e_2
    get() = defaultsCache

/** The configs that [this] cache holds, or null. */
fun e_2.rawValue(): d_2? = current()

/** Tells the listeners that [key] was read from the activated [configs]. */
fun i.put(key: String, configs: d_2?) = notifyListeners(key, configs)
