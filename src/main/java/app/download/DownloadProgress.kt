package app.download

/** Share of the body written so far, in percent (0–100). */
data class DownloadProgress(val percent: Int) : DownloadResult()
