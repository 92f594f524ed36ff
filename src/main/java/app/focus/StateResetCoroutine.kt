/*
 * Replaces the stored media source: a current one is announced as released and cleared first, then
 * a new source for startTime is emitted and stored.
 */
package app.focus

import app.images.InteractionSource
import app.images.MediaPeriodRelease
import app.images.MediaPeriodSource
import state.MutableState

suspend fun MutableState<MediaPeriodSource?>.resetState(startTime: Long, onChange: InteractionSource?) {
    val current = value
    current?.let {
        MediaPeriodRelease(it).also {
            onChange?.emit(it)
        }
        value = null
    }
    MediaPeriodSource(startTime).also {
        onChange?.emit(it)
        value = it
    }
}
