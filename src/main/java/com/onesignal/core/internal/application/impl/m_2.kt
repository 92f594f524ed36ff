/*
 * Gives ApplicationService a second name, m_2, in this package.
 */
package com.onesignal.core.internal.application.impl

typealias m_2 = ApplicationService
