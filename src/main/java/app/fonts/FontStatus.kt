package app.fonts

/**
 * Where a font's file stands: not downloaded ([app.fontmodel.DefaultFontStatus]), downloading with a
 * progress ([DownloadedStatus]) or downloaded ([app.fontmodel.UnknownFontStatus]).
 */
interface FontStatus
