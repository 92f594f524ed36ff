package com.google.android.gms.internal.measurement

/** The value that a measurement job reports back to its caller. */
class E2_2(@JvmField val a: Any?)
