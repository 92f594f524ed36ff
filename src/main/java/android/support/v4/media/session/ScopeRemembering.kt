package android.support.v4.media.session

import androidx.compose.runtime.Composer
import kotlinx.coroutines.CoroutineScope

/** rememberCoroutineScope's remembering step (the same function as a_2.d). */
object ScopeRemembering {
    /** Wraps [scope] in the canceller that ends it with the composition, and remembers it. */
    @JvmStatic
    fun rememberCanceller(scope: CoroutineScope, composer: Composer): Any = a_2.d(scope, composer)
}
