package com.google.android.gms.internal.measurement

import com.google.common.base.Supplier
import com.google.common.base.Suppliers

/** Loads the flag group m4_2 once; r.get() makes sure it is there before a flag is read. */
object k4_2 {
    @JvmField
    val r: Supplier<m4_2> = Suppliers.memoize { m4_2 }
}
