package app.push

import com.onesignal.core.internal.device.IDeviceService
class PushTypeMapper {
    fun fromDeviceType(type: IDeviceService.DeviceType) = when (type) {
        IDeviceService.DeviceType.Android -> PushType.ANDROID_PUSH
        IDeviceService.DeviceType.Fire -> PushType.FIREOS_PUSH
        IDeviceService.DeviceType.Huawei -> PushType.HUAWEI_PUSH
    }
    /**
     * Matches ignoring case, and returns null when no PushType value matches.
     */
    fun fromString(type: String) = PushType.values().find { it.value.equals(type, ignoreCase = true) }
}
