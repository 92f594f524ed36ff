// Stand-in for the Caltalia billing SDK (a billing service, not served here). It answers unpaid:
// a purchase never grants premium and hasPremiumAccess() is false unless a test sets it.
package com.caltalia.sdk.parser

/** Reads a paywall's JSON configuration. */
interface Parser {
    fun fromJson(json: String): Map<String, Any?>?
}
