/*
 * Suspending effect that springs an IntOffset Animatable, with stiffness 400, toward an offset
 * built from the value in offsetState.
 */
package app.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring
import androidx.compose.runtime.MutableState
import f1.a
import f1.invoke
import androidx.compose.ui.unit.IntOffset

suspend fun animateHeightEffect(animatable: Animatable<IntOffset, *>, offsetState: MutableState<IntOffset>) {
	val snapshotValue = IntOffset(
		offsetState.value.a
	)

	val spec = spring<IntOffset>(
		stiffness = 400f
	)

	// Suspends until the spring reaches its target or the calling coroutine is cancelled.
	animatable.animateTo(snapshotValue, spec)
}
