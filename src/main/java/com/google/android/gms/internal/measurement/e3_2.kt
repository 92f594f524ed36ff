/*
 * Declares twenty-three flags in this group: sixteen hold a Long and seven hold a String. Each key
 * is "measurement.e3_2." followed by the field name. Kotlin callers use e3_2.X. Because of
 * @JvmField on an object, Java callers read each flag as a static field with no getter.
 */
package com.google.android.gms.internal.measurement

/**
 * A group of measurement flags (loaded through c3_2.r); each reads its configured value or its
 * default.
 */
object e3_2 {
    /**
     * Keys are case-sensitive, so A and a below ("measurement.e3_2.a") are separate flags. The
     * same goes for B/b, E/e, K/k and R/r.
     */
    @JvmField
    val A: MeasurementFlag<Long> = MeasurementFlag("measurement.e3_2.A", 0L)

    @JvmField
    val a: MeasurementFlag<Long> = MeasurementFlag("measurement.e3_2.a", 0L)

    @JvmField
    val B: MeasurementFlag<String> = MeasurementFlag("measurement.e3_2.B", "")

    @JvmField
    val b: MeasurementFlag<Long> = MeasurementFlag("measurement.e3_2.b", 0L)

    @JvmField
    val c: MeasurementFlag<Long> = MeasurementFlag("measurement.e3_2.c", 0L)

    @JvmField
    val E: MeasurementFlag<String> = MeasurementFlag("measurement.e3_2.E", "")

    @JvmField
    val e: MeasurementFlag<String> = MeasurementFlag("measurement.e3_2.e", "")

    @JvmField
    val F: MeasurementFlag<String> = MeasurementFlag("measurement.e3_2.F", "")

    @JvmField
    val h: MeasurementFlag<Long> = MeasurementFlag("measurement.e3_2.h", 0L)

    @JvmField
    val i: MeasurementFlag<String> = MeasurementFlag("measurement.e3_2.i", "")

    @JvmField
    val j: MeasurementFlag<String> = MeasurementFlag("measurement.e3_2.j", "")

    @JvmField
    val K: MeasurementFlag<Long> = MeasurementFlag("measurement.e3_2.K", 0L)

    @JvmField
    val k: MeasurementFlag<Long> = MeasurementFlag("measurement.e3_2.k", 0L)

    @JvmField
    val L: MeasurementFlag<Long> = MeasurementFlag("measurement.e3_2.L", 0L)

    @JvmField
    val m: MeasurementFlag<Long> = MeasurementFlag("measurement.e3_2.m", 0L)

    @JvmField
    val N: MeasurementFlag<Long> = MeasurementFlag("measurement.e3_2.N", 0L)

    @JvmField
    val o: MeasurementFlag<Long> = MeasurementFlag("measurement.e3_2.o", 0L)

    @JvmField
    val Q: MeasurementFlag<Long> = MeasurementFlag("measurement.e3_2.Q", 0L)

    @JvmField
    val R: MeasurementFlag<Long> = MeasurementFlag("measurement.e3_2.R", 0L)

    /**
     * This r is a Long flag of this group. It is not the Supplier r on c3_2 that loads the group.
     */
    @JvmField
    val r: MeasurementFlag<Long> = MeasurementFlag("measurement.e3_2.r", 0L)

    @JvmField
    val s: MeasurementFlag<Long> = MeasurementFlag("measurement.e3_2.s", 0L)

    @JvmField
    val V: MeasurementFlag<Long> = MeasurementFlag("measurement.e3_2.V", 0L)

    @JvmField
    val z: MeasurementFlag<String> = MeasurementFlag("measurement.e3_2.z", "")
}
