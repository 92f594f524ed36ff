/*
 * Gives PropertiesModel a second name, c_2, in this package.
 */
package com.onesignal.user.internal.properties

typealias c_2 = PropertiesModel
