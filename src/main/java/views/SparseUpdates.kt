package views

import android.util.LongSparseArray

object SparseUpdates {
    /** Hands each update of [updates] to [target] by the virtual id it is filed under. */
    @JvmStatic
    fun apply(target: UpdateTarget?, updates: LongSparseArray<*>?) {
        if (target == null || updates == null) return
        for (i in 0 until updates.size()) {
            target.applyUpdate(updates.keyAt(i), updates.valueAt(i))
        }
    }
}
