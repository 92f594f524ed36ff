/*
 * Declares y_2 as a module-internal second name for PushRegistratorHMS.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.onesignal.notifications.internal.registration.impl

internal typealias y_2 = PushRegistratorHMS
