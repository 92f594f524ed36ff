/*
 * Makes app.audio.AudioConfig available in the audio package under the same name.
 */
package audio

typealias AudioConfig = app.audio.AudioConfig
