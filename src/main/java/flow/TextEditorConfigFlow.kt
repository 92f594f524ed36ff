package flow

import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import textedit.ui.TextEditorConfig

/**
 * The stored editor config: each JSON string of [source] decoded to a [TextEditorConfig], null for
 * a blank or unreadable string. [kind] is that of the compiled mapping it stands for.
 */
class TextEditorConfigFlow(
    private val source: Flow<String>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Flow<TextEditorConfig?> {
    override suspend fun collect(collector: FlowCollector<TextEditorConfig?>) {
        source.collect { json ->
            val config = if (json.isBlank()) {
                null
            } else {
                try {
                    Gson().fromJson(json, TextEditorConfig::class.java)
                } catch (e: Exception) {
                    null
                }
            }
            collector.emit(config)
        }
    }
}
