package com.google.android.gms.internal.measurement

/**
 * A group of measurement flags (loaded through F3_2.r); each reads its configured value or its
 * default.
 */
object H3_2 {
    @JvmField
    val b: MeasurementFlag<Boolean> = MeasurementFlag("measurement.H3_2.b", false)
}
