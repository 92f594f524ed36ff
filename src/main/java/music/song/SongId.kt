/*
 * Wraps a single song id string.
 */
package music.song

class SongId(val id: String)
