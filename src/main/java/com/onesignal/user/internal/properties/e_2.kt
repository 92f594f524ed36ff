/*
 * Gives PropertiesModelStore a second name, e_2, in this package.
 */
package com.onesignal.user.internal.properties

typealias e_2 = PropertiesModelStore
