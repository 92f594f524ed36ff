package app.fonts

/** The font's file is being downloaded; [progress] is the percentage received so far. */
data class DownloadedStatus(val progress: Int) : FontStatus
