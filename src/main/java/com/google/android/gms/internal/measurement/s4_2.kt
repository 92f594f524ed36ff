package com.google.android.gms.internal.measurement

/**
 * A group of measurement flags (loaded through q4_2.r); each reads its configured value or its
 * default.
 */
object s4_2 {
    @JvmField
    val b: MeasurementFlag<Boolean> = MeasurementFlag("measurement.s4_2.b", false)

    @JvmField
    val d: MeasurementFlag<Boolean> = MeasurementFlag("measurement.s4_2.d", false)
}
