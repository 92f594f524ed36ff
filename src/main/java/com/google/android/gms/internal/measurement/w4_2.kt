package com.google.android.gms.internal.measurement

import com.google.common.base.Supplier
import com.google.common.base.Suppliers

/** Loads the flag group y4_2 once; r.get() makes sure it is there before a flag is read. */
object w4_2 {
    @JvmField
    val r: Supplier<y4_2> = Suppliers.memoize { y4_2 }
}
