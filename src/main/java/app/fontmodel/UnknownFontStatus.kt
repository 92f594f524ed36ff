package app.fontmodel

import app.fonts.FontStatus

/** The font's file has been downloaded and can be used. */
object UnknownFontStatus : FontStatus
