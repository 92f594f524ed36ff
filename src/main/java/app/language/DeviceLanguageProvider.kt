@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.language

/** OneSignal's device language provider (the language of the device's default locale). */
internal typealias DeviceLanguageProvider = com.onesignal.core.internal.language.impl.LanguageProviderDevice
