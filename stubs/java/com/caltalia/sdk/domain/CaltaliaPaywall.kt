// Stand-in for the Caltalia billing SDK (a billing service, not served here). It answers unpaid:
// a purchase never grants premium and hasPremiumAccess() is false unless a test sets it.
package com.caltalia.sdk.domain

class CaltaliaPaywall(
    val identifier: String,
    val name: String,
    val products: List<CaltaliaProduct>?,
    val json: Map<String, Any?>?,
) {
    override fun toString(): String = "CaltaliaPaywall($identifier)"
}
