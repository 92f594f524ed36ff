package events

import androidx.media3.common.Format
import media.Failure

/**
 * A video sink's processing error with the input format being processed at the time (media3's
 * VideoSink.VideoSinkException).
 */
class ErrorEvent(val failure: Failure?, val format: Format?) : Exception(failure)
