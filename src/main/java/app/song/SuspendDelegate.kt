package app.song

import app.usecase.BaseComposableDisplay
import kotlinx.coroutines.CoroutineScope

class SuspendDelegate(
    // The delegate is the instance of the use case class (BaseComposableDisplay)
    private val delegate: BaseComposableDisplay,
    // The input is the parameter passed to the delegated method
    private val input: Any
) : suspend (CoroutineScope) -> Any? {
    /**
     * The scope is ignored. The stored input goes to the delegate's execute, and its result is
     * returned as is.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return delegate.execute(input)
    }
}
