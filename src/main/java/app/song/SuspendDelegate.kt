package app.song

import app.editor.ui2.EditorComposables
import kotlinx.coroutines.CoroutineScope

class SuspendDelegate(
    // The delegate is the instance of the class that implements EditorComposables
    private val delegate: EditorComposables,
    // The input is the parameter passed to the delegated method
    private val input: Any?
) : suspend (CoroutineScope) -> Any? {
    /**
     * The scope is ignored. The stored input goes to the delegate's onEvent, and its result is
     * returned as is.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return delegate.onEvent(input)
    }
}
