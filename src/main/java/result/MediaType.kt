/*
 * Lets RenderResult and the result package name media.MediaType directly.
 */
package result

typealias MediaType = media.MediaType
