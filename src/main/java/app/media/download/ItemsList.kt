/*
 * A MediaItem that groups a list of other MediaItems.
 */
package app.media.download

class ItemsList(val items: List<MediaItem>) : MediaItem()
