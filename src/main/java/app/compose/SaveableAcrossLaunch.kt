package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.autoSaver
import app.ui.compose.MultiActionLambda

object SaveableAcrossLaunch {
	val registry = ValueRegistry()

	/**
	 * Remembers the value produced by [init], restoring it from [registry] under [key]
	 * when a value is available there.
	 *
	 * @param inputs If any of these change, the value is computed again.
	 * @param saver The [Saver] used to restore the value.
	 * @param key The key under which the value is stored. When null or empty, the composite
	 * key hash of the current position in the composition is used.
	 * @param init Called when no value can be restored for [key] and [inputs].
	 */
	@Composable
	fun rememberSaveableAcrossLaunch(
		inputs: Array<Any>,
		saver: Saver<Any?, out Any> = autoSaver(),
		key: String? = null,
		init: Function0<Any?>,
	): Any? {
		val compositeKey = currentCompositeKeyHash
		val finalKey: String = if (key.isNullOrEmpty()) {
			compositeKey.toString()
		} else {
			key
		}
		@Suppress("UNCHECKED_CAST")
		val restorer = saver as Saver<Any?, Any>
		// Computed once per change of inputs. registry.c consumes the stored value, so a later
		// call with the same key gets the next one or init().
		val t = remember(*inputs) {
			val t1 = registry.c(finalKey)
			// init() also runs when restore yields null.
			val result = (if (t1 != null) restorer.restore(t1) else null) ?: init()
			result
		}

		// Updated states let the effect read the latest saver and value without being recreated
		// when they change.
		val saverState = rememberUpdatedState(saver)
		val valueState = rememberUpdatedState(t)
		val effect = remember(saverState, valueState, finalKey) {
			MultiActionLambda(finalKey, saverState, valueState, 16, false)
		}
		DisposableEffect(registry, finalKey, effect as DisposableEffectScope.() -> DisposableEffectResult)
		return t
	}
}
