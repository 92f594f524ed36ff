/*
 * Lets app.media code refer to the download package's MediaType2 directly.
 */
package app.media

typealias MediaType2 = app.media.download.MediaType2
