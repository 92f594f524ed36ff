/*
 * Failed Result holding a message, "not successful" by default, and an optional cause.
 */
package app.util

data class Error(val message: String = "not successful", val cause: Throwable? = null) : Result()
