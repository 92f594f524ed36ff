package com.google.android.gms.internal.measurement

/**
 * A group of measurement flags (loaded through A3_2.r); each reads its configured value or its
 * default.
 */
object C3_2 {
    @JvmField
    val a: MeasurementFlag<Boolean> = MeasurementFlag("measurement.C3_2.a", false)

    @JvmField
    val c: MeasurementFlag<Boolean> = MeasurementFlag("measurement.C3_2.c", false)
}
