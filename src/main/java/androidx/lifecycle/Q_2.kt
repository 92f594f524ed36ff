package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The block that sets one emitted [value] on the live data of [scope]; run in scope.b. */
class Q_2(private val scope: S, private val value: Any?, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(context: CoroutineScope) {
        scope.target.value = value
    }
}
