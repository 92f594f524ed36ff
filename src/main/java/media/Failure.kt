package media

/**
 * An error of video frame processing (media3's VideoFrameProcessingException): the exception
 * that caused it.
 */
class Failure(cause: Throwable?) : Exception(cause) {
    companion object {
        /** [exception] as a processing failure: itself when it is one already. */
        @JvmStatic
        fun from(exception: Exception?): Failure = exception as? Failure ?: Failure(exception)
    }
}
