package com.google.android.gms.internal.measurement

/**
 * A group of measurement flags (loaded through n3_2.r); each reads its configured value or its
 * default.
 */
object p3_2 {
    @JvmField
    val a: MeasurementFlag<Boolean> = MeasurementFlag("measurement.p3_2.a", false)

    @JvmField
    val b: MeasurementFlag<Boolean> = MeasurementFlag("measurement.p3_2.b", false)

    @JvmField
    val c: MeasurementFlag<Boolean> = MeasurementFlag("measurement.p3_2.c", false)
}
