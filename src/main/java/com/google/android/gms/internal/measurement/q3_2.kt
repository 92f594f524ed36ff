package com.google.android.gms.internal.measurement

/**
 * A group of measurement flags (loaded through o3_2.r); each reads its configured value or its
 * default.
 */
object q3_2 {
    @JvmField
    val a: MeasurementFlag<Boolean> = MeasurementFlag("measurement.q3_2.a", false)
}
