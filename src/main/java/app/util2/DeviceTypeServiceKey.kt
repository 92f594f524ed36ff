package app.util2

/** Push SDK (OneSignal) type. */
typealias DeviceTypeServiceKey = com.onesignal.core.internal.device.IDeviceService
