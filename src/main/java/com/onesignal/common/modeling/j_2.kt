/*
 * Gives Model a second name, j_2, within this package.
 */
package com.onesignal.common.modeling

typealias j_2 = Model
