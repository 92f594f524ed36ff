package com.google.android.gms.internal.play_billing

/** A billing log request: the serialized entry that the billing logger sends. */
class I0_2(@JvmField val payload: ByteArray)
