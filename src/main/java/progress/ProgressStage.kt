package progress

/** What a progress view is waiting for (shown with the download's percentage). */
enum class ProgressStage {
    DOWNLOADING_MEDIA,
    PROCESSING,
}
