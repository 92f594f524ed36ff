package device

/** The push platform of the device (OneSignal SDK). */
typealias DeviceType = com.onesignal.core.internal.device.IDeviceService.DeviceType
