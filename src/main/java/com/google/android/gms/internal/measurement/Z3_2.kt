package com.google.android.gms.internal.measurement

/**
 * A group of measurement flags (loaded through X3_2.r); each reads its configured value or its
 * default.
 */
object Z3_2 {
    @JvmField
    val a: MeasurementFlag<Boolean> = MeasurementFlag("measurement.Z3_2.a", false)
}
