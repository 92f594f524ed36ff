package app.download

import app.util.Error
import kotlinx.coroutines.flow.FlowCollector

/**
 * Error handler of a download flow: a failure is emitted as an [Error] state carrying its message
 * and cause. [arity] and [completion] are those of the compiled lambda it stands for.
 */
class DownloadErrorHandler(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, error: Throwable) {
        collector.emit(Error(error.message.toString(), error))
    }
}
