package com.google.android.gms.internal.measurement

import com.google.common.base.Supplier
import com.google.common.base.Suppliers

/** Loads the flag group f4_2 once; r.get() makes sure it is there before a flag is read. */
object d4_2 {
    @JvmField
    val r: Supplier<f4_2> = Suppliers.memoize { f4_2 }
}
