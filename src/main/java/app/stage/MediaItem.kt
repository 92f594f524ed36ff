/*
 * Lets stage code name the download package's MediaItem without its full package.
 */
package app.stage

typealias MediaItem = app.media.download.MediaItem
