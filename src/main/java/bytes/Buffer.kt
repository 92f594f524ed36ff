/*
 * Gives okio's Buffer a name in this package; the alias adds nothing.
 */
package bytes

typealias Buffer = okio.Buffer
