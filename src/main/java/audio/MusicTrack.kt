package audio

/** A music track chosen for export: its id and, once downloaded, its file path. */
data class MusicTrack(val id: String, val path: String?)
