package K0

/** R8 name of androidx.compose.ui.platform.SoftwareKeyboardController. */
typealias N0_2 = androidx.compose.ui.platform.SoftwareKeyboardController
