package app.fontmodel

import app.fonts.FontStatus

/** The font's file has not been downloaded. */
object DefaultFontStatus : FontStatus
