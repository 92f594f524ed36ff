package app.editor2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/**
 * Asked by the exporter before each frame: whether the export may go on, i.e. whether the
 * scope that runs it is still active (kind 0 the main file, 1 the light version).
 */
class ScopeCallback(private val scope: CoroutineScope, val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean = scope.isActive
}
