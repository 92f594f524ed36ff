package platform

/** The software keyboard controller (compose-ui's SoftwareKeyboardController) under an invented name. */
typealias DefaultKeyboard = androidx.compose.ui.platform.SoftwareKeyboardController
