package app.fonts

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the default font into [flow].
 */
internal class FontFlowCollector(
    private val flow: FlowCollector<FontItem>
) {
    suspend fun run() {
        // Emits exactly one value.
        flow.emit(FontSource.defaultFont)
    }
}
