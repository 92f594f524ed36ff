/*
 * Makes songs.SongItem another name for the type model.SongItem.
 */
package songs

typealias SongItem = model.SongItem
