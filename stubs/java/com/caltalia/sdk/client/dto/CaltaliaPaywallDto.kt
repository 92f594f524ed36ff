// Stand-in for the Caltalia billing SDK (a billing service, not served here). It answers unpaid:
// a purchase never grants premium and hasPremiumAccess() is false unless a test sets it.
package com.caltalia.sdk.client.dto

class CaltaliaPaywallDto(
    val identifier: String,
    val name: String,
    val productIds: List<String>,
    val json: String?,
)
