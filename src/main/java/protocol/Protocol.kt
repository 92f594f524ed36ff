/*
 * Makes okhttp3.Protocol available as Protocol within this package.
 */
package protocol

typealias Protocol = okhttp3.Protocol
