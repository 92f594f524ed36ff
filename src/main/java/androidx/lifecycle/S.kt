package androidx.lifecycle

import kotlin.coroutines.CoroutineContext

/**
 * The scope in which a liveData builder block runs: values emitted there are set on [target] in
 * [b], the builder's context on the main thread.
 */
class S(@JvmField val target: MutableLiveData<Any?>, context: CoroutineContext) {
    @JvmField
    val b: CoroutineContext = context + kotlinx.coroutines.Dispatchers.Main.immediate
}
