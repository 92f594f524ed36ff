package com.google.android.gms.internal.measurement

/**
 * A group of measurement flags (loaded through d4_2.r); each reads its configured value or its
 * default.
 */
object f4_2 {
    @JvmField
    val a: MeasurementFlag<Boolean> = MeasurementFlag("measurement.f4_2.a", false)

    @JvmField
    val b: MeasurementFlag<Long> = MeasurementFlag("measurement.f4_2.b", 0L)

    @JvmField
    val e: MeasurementFlag<Long> = MeasurementFlag("measurement.f4_2.e", 0L)
}
