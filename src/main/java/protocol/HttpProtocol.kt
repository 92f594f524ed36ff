/*
 * Gives okhttp3.Protocol the name HttpProtocol within this package.
 */
package protocol

typealias HttpProtocol = okhttp3.Protocol
