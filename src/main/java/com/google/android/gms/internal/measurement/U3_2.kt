package com.google.android.gms.internal.measurement

/**
 * A group of measurement flags (loaded through S3_2.r); each reads its configured value or its
 * default.
 */
object U3_2 {
    @JvmField
    val a: MeasurementFlag<Boolean> = MeasurementFlag("measurement.U3_2.a", false)
}
