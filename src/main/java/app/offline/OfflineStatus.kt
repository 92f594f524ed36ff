package app.offline

/** Whether an item's content is on the device: not yet (DEFAULT), downloading, or downloaded. */
enum class OfflineStatus {
    DEFAULT,
    DOWNLOADING,
    DOWNLOADED,
}
