// Stand-in for the Caltalia billing SDK (a billing service, not served here). It answers unpaid:
// a purchase never grants premium and hasPremiumAccess() is false unless a test sets it.
package com.caltalia.sdk

/** [purchase] is set only when the store charged the user; the stand-in never sets it. */
class CaltaliaPurchaseResult(
    val subscription: Any?,
    val purchase: Any?,
    val error: CaltaliaError?,
) {
    override fun toString(): String = "CaltaliaPurchaseResult(purchase=$purchase, error=$error)"
}
