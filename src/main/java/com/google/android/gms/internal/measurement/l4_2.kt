package com.google.android.gms.internal.measurement

/**
 * A group of measurement flags (loaded through j4_2.r); each reads its configured value or its
 * default.
 */
object l4_2 {
    @JvmField
    val a: MeasurementFlag<Boolean> = MeasurementFlag("measurement.l4_2.a", false)

    @JvmField
    val b: MeasurementFlag<Boolean> = MeasurementFlag("measurement.l4_2.b", false)

    @JvmField
    val d: MeasurementFlag<Boolean> = MeasurementFlag("measurement.l4_2.d", false)

    @JvmField
    val f: MeasurementFlag<Boolean> = MeasurementFlag("measurement.l4_2.f", false)
}
