package app.collections

import app.download.DownloadErrorHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach

/**
 * [upstream] with one operator applied: an error handler turns a failure into emitted values
 * (catch), an action runs for each value before it is passed on (onEach).
 */
class TransformFlow private constructor(private val transformed: Flow<Any?>) : Flow<Any?> {

    constructor(upstream: Flow<Any?>, errorHandler: DownloadErrorHandler) :
        this(upstream.catch { error -> errorHandler.invoke(this, error) })

    constructor(upstream: Flow<Any?>, action: suspend (Any?) -> Unit) :
        this(upstream.onEach(action))

    override suspend fun collect(collector: FlowCollector<Any?>) {
        transformed.collect(collector)
    }
}
