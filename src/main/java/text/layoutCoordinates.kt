@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package text

import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.ui.layout.LayoutCoordinates

/** LegacyTextFieldState.getLayoutCoordinates(): the coordinates of the field's decoration box, once placed. */
internal fun LegacyTextFieldState.layoutCoordinates(): LayoutCoordinates? = layoutCoordinates
