package com.google.android.gms.internal.measurement

/**
 * A group of measurement flags (loaded through h3_2.r); each reads its configured value or its
 * default.
 */
object j3_2 {
    @JvmField
    val b: MeasurementFlag<Boolean> = MeasurementFlag("measurement.j3_2.b", false)
}
