package com.google.android.gms.internal.measurement

/** A measurement state value, by its number. */
class t2_2(@JvmField val a: Int) {
    override fun toString(): String = a.toString()
}
