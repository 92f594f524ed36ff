@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package android.support.v4.media.session

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import kotlinx.coroutines.CoroutineScope

/** Static helpers of the app that were merged into one class: string joins and small checks. */
object a_2 {

    /**
     * A loop over [iterator] casts each item to a type that is never created, so the first item
     * fails the cast: the item is taken and the failure returned for the caller to throw.
     */
    @JvmStatic
    fun e(iterator: Iterator<*>): ClassCastException {
        iterator.next()
        return ClassCastException()
    }

    /**
     * Remembers [scope] in the current slot of [composer]; the holder cancels the scope when it
     * leaves the composition (the body of rememberCoroutineScope).
     */
    @JvmStatic
    fun d(scope: CoroutineScope, composer: Composer): Any {
        val holder = CompositionScopedCoroutineScopeCanceller(scope)
        composer.updateRememberedValue(holder)
        return holder
    }

    @JvmStatic
    fun D(prefix: String, value: Any?): String = prefix + value

    @JvmStatic
    fun o(builder: StringBuilder, value: Any?, suffix: String): String {
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }

    @JvmStatic
    fun h(value: Int, prefix: String): String = prefix + value

    /**
     * A listener stored under the result key would be of a type that is never created, so any
     * non-null listener fails the cast.
     */
    @JvmStatic
    fun A(listener: Any?) {
        if (listener != null) {
            throw ClassCastException()
        }
    }

    @JvmStatic
    fun l(first: String, second: String?, third: String, fourth: String?, fifth: String): String {
        val builder = StringBuilder(first)
        builder.append(second)
        builder.append(third)
        builder.append(fourth)
        builder.append(fifth)
        return builder.toString()
    }
}
