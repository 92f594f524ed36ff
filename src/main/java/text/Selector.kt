@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package text

import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextLayoutResultProxy
import androidx.compose.ui.platform.SoftwareKeyboardController

/** foundation's LegacyTextFieldState (internal there): the state of a core text field. */
internal typealias Selector = LegacyTextFieldState

/** handleState: which handles the field shows. */
internal fun LegacyTextFieldState.currentMode(): HandleState = handleState

/** keyboardController */
internal val LegacyTextFieldState.keyboard: SoftwareKeyboardController?
    get() = keyboardController

/** layoutResult */
internal fun LegacyTextFieldState.layoutResult(): TextLayoutResultProxy? = layoutResult
