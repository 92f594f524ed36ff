package com.google.android.gms.internal.measurement

/**
 * A group of measurement flags (loaded through z3_2.r); each reads its configured value or its
 * default.
 */
object B3_2 {
    @JvmField
    val b: MeasurementFlag<Boolean> = MeasurementFlag("measurement.B3_2.b", false)
}
