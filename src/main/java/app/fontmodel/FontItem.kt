package app.fontmodel

/** A font as the fonts screens show it (see [app.fonts.FontItem]). */
typealias FontItem = app.fonts.FontItem
