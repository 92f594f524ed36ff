/*
 * Gives ConfigModelStore a second name, x_2, in this package.
 */
package com.onesignal.core.internal.config

typealias x_2 = ConfigModelStore
