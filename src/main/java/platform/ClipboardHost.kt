@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package platform

import androidx.compose.ui.platform.AndroidClipboardManager

/** compose-ui's clipboard manager on Android (AndroidClipboardManager, internal there). */
internal typealias ClipboardHost = AndroidClipboardManager

/** The Android clipboard service behind it (nativeClipboard). */
internal val AndroidClipboardManager.manager: android.content.ClipboardManager
    get() = nativeClipboard
