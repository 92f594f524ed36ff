/*
 * Gives SimpleModelStore a generic second name, q_2<T>.
 */
package com.onesignal.common.modeling

typealias q_2<T> = SimpleModelStore<T>
