package app.download

/** State of a file download (see [app.util.Result]). */
typealias DownloadState = app.util.Result
