/*
 * Keyed store of queued values. c pops the first value listed under a key, and e queues a provider
 * under a key and returns a GlCanvas handle built from the registry, key and provider.
 */
package app.compose

import app.gl.GlCanvas
import i0.i
import i0.j_2

class ValueRegistry : j_2 {
	var values: MutableMap<String, List<Any?>> = LinkedHashMap()
	val pending: MutableMap<String, MutableList<() -> Any?>> = LinkedHashMap()

	override fun a(value: Any): Boolean {
		return true
	}

	override fun c(key: String): Any? {
		val list = values.remove(key)
		var result: Any? = null
		if (!list.isNullOrEmpty()) {
			if (list.size > 1) {
				// With [a, b, c] this returns a and keeps [b, c]; a one-element list is removed
				// entirely.
				values.put(key, list.subList(1, list.size))
			}
			result = list[0]
		}
		return result
	}

	override fun e(key: String, valueProvider: () -> Any?): i {
		// A blank key throws IllegalArgumentException before anything is queued.
		require(!key.isBlank()) { "Registered key is empty or blank" }
		pending.getOrPut(
			key
		) { mutableListOf() }.add(valueProvider)
		return GlCanvas(
			this,
			key,
			valueProvider,
			6
		)
	}
}
