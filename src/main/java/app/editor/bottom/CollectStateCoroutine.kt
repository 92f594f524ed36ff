/*
 * Turns reads of the receiver StateDelegate into a snapshot flow and collects it. Each emission
 * passes through the Repository and VideoItem2 wrappers, with IoDispatcher, to a LazyContentLambda
 * built from the five given states.
 */
package app.editor.bottom

import app.ui.compose.ColorState
import app.ui.compose.StateAccessor
import dispatch.IoDispatcher
import flow.VideoItem2
import runtime.ComposeUtils
import textedit.ui.Repository

/**
 * Must be called from a coroutine, and it suspends for as long as collect does.
 */
internal suspend fun runtime.StateDelegate.collectStateCoroutine(
    MutableState: runtime.MutableState<Any?>,
    ColorState: ColorState,
    ColorState2: runtime.MutableState<Any?>,
    ColorState3: ColorState,
    ColorState4: ColorState,
)= ComposeUtils.androidx_compose_runtime_snapshotFlow(StateAccessor(this, 5))
    .collect(
    Repository(
        VideoItem2(
            IoDispatcher,
            LazyContentLambda(
                MutableState, ColorState, ColorState2, ColorState3 , ColorState4, null
            ),
            2
        ),
        5
    )
)
