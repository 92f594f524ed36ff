package com.google.android.gms.internal.measurement

import com.google.common.base.Supplier
import com.google.common.base.Suppliers

/** Loads the flag group Z3_2 once; r.get() makes sure it is there before a flag is read. */
object X3_2 {
    @JvmField
    val r: Supplier<Z3_2> = Suppliers.memoize { Z3_2 }
}
