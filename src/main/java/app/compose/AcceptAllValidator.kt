/*
 * Validator that delegates its check to the shared registry in SaveableAcrossLaunch, whose a
 * always returns true.
 */
package app.compose

import i0.p_2

class AcceptAllValidator : p_2 {
	override fun a(it: Any): Boolean {
		return SaveableAcrossLaunch.registry.a(it)
	}
}
