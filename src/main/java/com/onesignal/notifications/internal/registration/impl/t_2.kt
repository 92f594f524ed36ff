/*
 * Declares t_2 as a module-internal second name for PushRegistratorFCM.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.onesignal.notifications.internal.registration.impl

internal typealias t_2 = PushRegistratorFCM
