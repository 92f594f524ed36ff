/*
 * Replaces the clips in the view model's exporter with the given RenderClips, but only while the
 * view model is enabled. The old clips are removed first. The new ones are wrapped with fresh
 * random UUID strings and queued together on the render thread as one AddClipsCoroutine.
 */
package app.editor2

import android.util.Log
import app.render.AddClipsCoroutine
import app.render.ClipWrapper
import render.RenderClip
import app.util.AppUtils
import java.util.UUID

class ClipListUpdater(private val viewModel: MediaRenderViewModel) {

    suspend operator fun invoke(list: List<RenderClip>) {
        if (viewModel.enabled) {
        Log.d(AppUtils.getLogTag(viewModel), "Remove and add single clip: ")

            viewModel.exporter.removeClips()
            viewModel.exporter.run {
                val clipwrappers = list.map {
                    ClipWrapper(it, UUID.randomUUID().toString())
                }
                getRenderThread().enqueue(AddClipsCoroutine(this, clipwrappers))
            }
        }
    }
}
