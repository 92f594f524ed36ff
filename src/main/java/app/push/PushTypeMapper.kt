/*
 * Converts a device type, or a string matched against each type's value, into the matching
 * subscription push type.
 */
package app.push

import com.onesignal.core.internal.device.IDeviceService
import com.onesignal.user.internal.backend.SubscriptionObjectType
class PushTypeMapper {
    fun fromDeviceType(type: IDeviceService.DeviceType) = when (type) {
        IDeviceService.DeviceType.Android -> SubscriptionObjectType.ANDROID_PUSH
        IDeviceService.DeviceType.Fire -> SubscriptionObjectType.FIREOS_PUSH
        IDeviceService.DeviceType.Huawei -> SubscriptionObjectType.HUAWEI_PUSH
    }
    /**
     * Compares each type's value ignoring case; returns the first match, or null if none matches.
     */
    fun fromString(type: String) = SubscriptionObjectType.values().find { it.value.equals(type, ignoreCase = true) }
}
