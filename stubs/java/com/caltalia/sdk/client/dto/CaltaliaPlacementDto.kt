// Stand-in for the Caltalia billing SDK (a billing service, not served here). It answers unpaid:
// a purchase never grants premium and hasPremiumAccess() is false unless a test sets it.
package com.caltalia.sdk.client.dto

class CaltaliaPlacementDto(
    val id: String,
    val identifier: String,
    val paywalls: List<CaltaliaPaywallDto>,
)
