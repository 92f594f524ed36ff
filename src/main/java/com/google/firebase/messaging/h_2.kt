package com.google.firebase.messaging

import android.content.Intent

/** The messaging library's service that handles each intent on a background executor. */
typealias h_2 = EnhancedIntentService

/** Handles [intent], which must be given (EnhancedIntentService.handleIntent). */
fun h_2.handleIntent(intent: Intent?) {
    handleIntent(checkNotNull(intent))
}
