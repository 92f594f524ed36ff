package app.player

import app.media.TrackFormat

/** Hears the formats a player switches to (onFormatAt: from a presentation time, us). */
interface FormatListener {
    fun onFormat(format: TrackFormat)

    fun onFormatAt(format: TrackFormat, timeUs: Long)
}
