// Stand-in for the Caltalia billing SDK (a billing service, not served here). It answers unpaid:
// a purchase never grants premium and hasPremiumAccess() is false unless a test sets it.
package com.caltalia.sdk

class CaltaliaError(val message: String, val errorCode: Int? = null) {
    override fun toString(): String = "CaltaliaError(message=$message, errorCode=$errorCode)"

    companion object {
        const val BILLING_UNAVAILABLE = 3
    }
}
