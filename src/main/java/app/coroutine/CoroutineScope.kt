/*
 * Lets app.coroutine code use kotlinx's CoroutineScope without importing it.
 */
package app.coroutine

typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
