package com.google.android.gms.internal.measurement

import com.google.common.base.Supplier
import com.google.common.base.Suppliers

/** Loads the flag group e3_2 once; r.get() makes sure it is there before a flag is read. */
object c3_2 {
    @JvmField
    val r: Supplier<e3_2> = Suppliers.memoize { e3_2 }
}
