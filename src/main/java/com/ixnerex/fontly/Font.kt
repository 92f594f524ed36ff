package com.ixnerex.fontly

/** A font as the fonts screens show it (see [app.fonts.FontItem]). */
typealias Font = app.fonts.FontItem
