package K0

import androidx.compose.ui.platform.SoftwareKeyboardController


/** hide(). */
fun SoftwareKeyboardController.a() = hide()

/** show(). */
fun SoftwareKeyboardController.b() = show()
