@file:OptIn(androidx.media3.common.util.UnstableApi::class)

package platform

/** media3's Util (SDK_INT, MANUFACTURER, areEqual...) under an invented name. */
typealias DeviceInfo = androidx.media3.common.util.Util
