package app.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring
import androidx.compose.runtime.MutableState
import f1.h_2
import f1.a
import f1.invoke

suspend fun animateHeightEffect(animatable: Animatable<h_2, *>, offsetState: MutableState<h_2>) {
	val snapshotValue = h_2(
		offsetState.value.a
	)

	val spec = spring<h_2>(
		stiffness = 400f
	)

	// Springs toward the offset read at call time; later writes to offsetState don't retarget this
	// animation.
	animatable.animateTo(snapshotValue, spec)
}
