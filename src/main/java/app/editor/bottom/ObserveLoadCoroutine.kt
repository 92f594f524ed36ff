/*
 * Watches the receiver state through a snapshot flow buffered to one item. Each emitted value is
 * handed to resetStateCoroutine, together with the two given delegates.
 */
package app.editor.bottom

import app.sticker.ui.StickerStateLambda
import dispatch.IoDispatcher
import flow.VideoItem2
import flow.buffered
import runtime.ComposeUtils

/**
 * Each emission is cast to ElementClipConfig inside the collector, so a value of any other type
 * throws there.
 */
internal suspend fun runtime.MutableState<Any?>.observeLoadCoroutine(
    MutableState: runtime.StateDelegate,
    StateDelegate: runtime.StateDelegate
)= ComposeUtils.androidx_compose_runtime_snapshotFlow(StickerStateLambda(this, 29))
    .buffered(1)
    .collect(
        VideoItem2(
        IoDispatcher,
        { ElementClipConfig -> resetStateCoroutine(MutableState, StateDelegate, ElementClipConfig as resource.ElementClipConfig) },
        2
    )
    )
