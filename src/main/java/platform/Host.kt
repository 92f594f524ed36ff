package platform

/** compose-ui's frame clock on a Choreographer (AndroidUiFrameClock) under an invented name. */
typealias Host = androidx.compose.ui.platform.AndroidUiFrameClock
