/*
 * Declares h_2 as a module-internal second name for PushRegistratorADM.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.onesignal.notifications.internal.registration.impl

internal typealias h_2 = PushRegistratorADM
