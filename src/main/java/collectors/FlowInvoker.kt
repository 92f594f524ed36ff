package collectors

import com.garlero.sidebyside.ui.editor.OddyEditorVM
import editor.EditorStateCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow of [owner] made from the values of [upstream]; [kind] tells the owner's flows apart:
 * kind 15 (of the editor's stages) gives, for each value, the drawer of both stages
 * (EditorStateCollector); other kinds pass the values on.
 */
class FlowInvoker(private val upstream: Flow<*>, @JvmField val owner: Any?, @JvmField val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        if (kind == 15) upstream.collect(EditorStateCollector(collector, owner as OddyEditorVM, 1))
        else upstream.collect { collector.emit(it) }
    }
}
