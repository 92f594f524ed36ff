package app.util2

/** Push SDK (OneSignal) type. */
typealias DeviceService = com.onesignal.core.internal.device.IDeviceService
