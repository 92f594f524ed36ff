/*
 * Immutable set of conditions for scheduled work, built on WorkManager's NetworkType: required
 * network, charging, idle, battery, storage, content-URI triggers and their two delays. NONE is a
 * shared instance with nothing required and no triggers. equals compares every field, and the
 * triggers are compared as sets, so their order never matters.
 */
package work.constraints

import androidx.work.NetworkType

class Constraints(
    val requiredNetworkType: NetworkType,
    val requiresCharging: Boolean,
    val requiresDeviceIdle: Boolean,
    val requiresBatteryNotLow: Boolean,
    val requiresStorageNotLow: Boolean,
    val contentTriggerUpdateDelayMillis: Long,
    val contentTriggerMaxDelayMillis: Long,
    val contentUriTriggers: Set<work.constraints.ContentUriTrigger>,
) {
    companion object {
        val NONE: work.constraints.Constraints = work.constraints.Constraints(
            NetworkType.NOT_REQUIRED,
            requiresCharging = false,
            requiresDeviceIdle = false,
            requiresBatteryNotLow = false,
            requiresStorageNotLow = false,
            contentTriggerUpdateDelayMillis = -1L,
            contentTriggerMaxDelayMillis = -1L,
            emptySet(),
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass means a subclass instance never equals a plain Constraints, unlike
        // an is-check.
        if (other == null || javaClass != other.javaClass) return false
        val that = other as work.constraints.Constraints
        if (requiresCharging != that.requiresCharging) return false
        if (requiresDeviceIdle != that.requiresDeviceIdle) return false
        if (requiresBatteryNotLow != that.requiresBatteryNotLow) return false
        if (requiresStorageNotLow != that.requiresStorageNotLow) return false
        if (contentTriggerUpdateDelayMillis != that.contentTriggerUpdateDelayMillis) return false
        if (contentTriggerMaxDelayMillis != that.contentTriggerMaxDelayMillis) return false
        if (requiredNetworkType != that.requiredNetworkType) return false
        return contentUriTriggers == that.contentUriTriggers
    }

    override fun hashCode(): Int {
        var result = requiredNetworkType.hashCode()
        result = 31 * result + (if (requiresCharging) 1 else 0)
        result = 31 * result + (if (requiresDeviceIdle) 1 else 0)
        result = 31 * result + (if (requiresBatteryNotLow) 1 else 0)
        result = 31 * result + (if (requiresStorageNotLow) 1 else 0)
        // This folds the 64-bit delay into 32 bits the way Long.hashCode does, by xoring the high
        // and low words; for example, 0x1_0000_0001 contributes 0.
        result = 31 * result + (contentTriggerUpdateDelayMillis xor (contentTriggerUpdateDelayMillis ushr 32)).toInt()
        result = 31 * result + (contentTriggerMaxDelayMillis xor (contentTriggerMaxDelayMillis ushr 32)).toInt()
        // A set's hash is the sum of its element hashes, so it agrees with the order-free set
        // equality used in equals.
        result = 31 * result + contentUriTriggers.hashCode()
        return result
    }
}
