package K0

import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * R8 name of the platform's keyboard controller (internal; stands for the public
 * SoftwareKeyboardController that it implements), with its R8 members.
 */
typealias o0_2 = SoftwareKeyboardController

/** hide(). */
fun SoftwareKeyboardController.a() = hide()

/** show(). */
fun SoftwareKeyboardController.b() = show()
