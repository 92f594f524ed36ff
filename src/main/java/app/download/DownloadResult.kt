package app.download

/**
 * What a file download reports while it runs: progress, completion or an error.
 */
sealed class DownloadResult
