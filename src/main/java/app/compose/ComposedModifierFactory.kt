/*
 * Composed modifier that remembers a coroutine scope, an offset state starting at IntOffset(0) and
 * an empty job slot. It then wraps the receiver in two helper calls: one keyed by a
 * MultiStateLambda and one given a ScopedStateLambda, and both lambdas receive the same offset
 * state.
 */
package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import app.ui.compose.MultiStateLambda
import app.widgets.ScopedStateLambda
import f1.invoke
import androidx.compose.ui.unit.IntOffset

val ComposedModifierFactory: @Composable Modifier.() -> Modifier = {
	val scope = rememberCoroutineScope()
	val mutableStateOffset = remember { mutableStateOf<Any?>(IntOffset(0L)) }
	val animJob = remember { mutableStateOf<Any?>(null) }

	val key = remember {
		// remember keeps this lambda instance across recompositions, so the key stays stable.
		MultiStateLambda(mutableStateOffset, 22)
	}

	androidx.compose.foundation.layout.a_2.g(
		androidx.compose.ui.layout.a_2.e(this, key),
		ScopedStateLambda(scope, animJob, mutableStateOffset, 1)
	)
}
