package com.google.firebase.messaging

/**
 * The registration token of this app instance, fetched when there is none yet or it is stale,
 * blocking (FirebaseMessaging.blockingGetToken, run by getToken on its executor).
 */
fun FirebaseMessaging.a(): String? = blockingGetToken()
