/*
 * Makes music.MusicNavigator reachable as MusicChooser in app.music.
 */
package app.music

typealias MusicChooser = music.MusicNavigator
