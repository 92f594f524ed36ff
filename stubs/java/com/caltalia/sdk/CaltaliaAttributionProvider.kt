// Stand-in for the Caltalia billing SDK (a billing service, not served here). It answers unpaid:
// a purchase never grants premium and hasPremiumAccess() is false unless a test sets it.
package com.caltalia.sdk

@Suppress("EnumEntryName")
enum class CaltaliaAttributionProvider {
    appsFlyer, adjust, facebook, firebase, branch, custom
}
