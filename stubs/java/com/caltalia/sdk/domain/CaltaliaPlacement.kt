// Stand-in for the Caltalia billing SDK (a billing service, not served here). It answers unpaid:
// a purchase never grants premium and hasPremiumAccess() is false unless a test sets it.
package com.caltalia.sdk.domain

class CaltaliaPlacement(
    val identifier: String,
    val paywall: CaltaliaPaywall?,
    val id: String,
)
