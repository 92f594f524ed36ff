package app.gl

import app.compose.ValueRegistry
import i0.i

/**
 * The entry that ValueRegistry.e hands back for a registered value provider (kind 6, the only one
 * the registry builds): unregistering takes the provider out of the registry's pending list for
 * its key and drops the key once no provider is left.
 */
class GlCanvas(
    private val registry: ValueRegistry,
    private val key: String,
    private val valueProvider: () -> Any?,
    private val kind: Int,
) : i {
    override fun a() {
        val list = registry.pending.remove(key)
        if (list != null) {
            list.remove(valueProvider)
            if (list.isNotEmpty()) {
                registry.pending[key] = list
            }
        }
    }
}
