package com.google.android.gms.internal.measurement

/**
 * A group of measurement flags (loaded through w4_2.r); each reads its configured value or its
 * default.
 */
object y4_2 {
    @JvmField
    val a: MeasurementFlag<Boolean> = MeasurementFlag("measurement.y4_2.a", false)
}
