package Qe

import kotlinx.coroutines.flow.SharingStarted

/** R8 name of SharingStarted.Companion: `a` is Eagerly, `b` is Lazily. */
object t0_2 {
    @JvmField
    val a: SharingStarted = SharingStarted.Eagerly

    @JvmField
    val b: SharingStarted = SharingStarted.Lazily
}
