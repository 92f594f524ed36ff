package app.editor2

/** Parameters of an export: [scale] is the playback speed of the exported timeline (1 = real time). */
data class RenderParams(val scale: Float = 1f)
