package app.push

import device.DeviceType

class PushTypeMapper {
    fun fromDeviceType(type: DeviceType) = when (type) {
        DeviceType.Android -> PushType.ANDROID_PUSH
        DeviceType.Fire -> PushType.FIREOS_PUSH
        DeviceType.Huawei -> PushType.HUAWEI_PUSH
    }
    /**
     * Matches ignoring case, and returns null when no PushType value matches.
     */
    fun fromString(type: String) = PushType.values().find { it.value.equals(type, ignoreCase = true) }
}
