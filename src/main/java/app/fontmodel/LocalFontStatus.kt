package app.fontmodel

/** The font's file is being downloaded (see [app.fonts.DownloadedStatus]). */
typealias LocalFontStatus = app.fonts.DownloadedStatus
