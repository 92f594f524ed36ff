package app.ui.compose

/** The watermark the export puts on the video: its text and whether it is shown. */
data class WatermarkSettings(val text: String, val enabled: Boolean)
