package platform

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composition
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import lambdas.ComposableLambda

/**
 * A composition bound to the lifecycle of its view (compose-ui's WrappedComposition, package-private
 * there): [original] is composed with [content] once the lifecycle is at least CREATED, and
 * disposed with it.
 */
class Binding(val original: Composition) : LifecycleEventObserver {
    var disposed: Boolean = false

    /** The content last set. */
    var content: ComposableLambda? = null

    /** The lifecycle this binding observes, once it has been added to one. */
    var lifecycle: Lifecycle? = null

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            dispose()
        } else if (event == Lifecycle.Event.ON_CREATE && !disposed) {
            content?.let { original.setContent(ComposableLambda(-2000640158, Binding2(this, it, 1), true)) }
        }
    }

    /** Disposes [original] and stops observing the lifecycle. */
    fun dispose() {
        if (!disposed) {
            disposed = true
            lifecycle?.removeObserver(this)
        }
        original.dispose()
    }
}

/** setContent with a composable lambda instance. */
@Suppress("UNCHECKED_CAST")
fun Composition.setContent(content: ComposableLambda) = setContent(content as @Composable () -> Unit)
