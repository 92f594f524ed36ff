package app.audio

/** The part of the project's track that plays, from [start] to [end] percent. */
data class AudioConfig(val start: Float = 0f, val end: Float = 100f)
