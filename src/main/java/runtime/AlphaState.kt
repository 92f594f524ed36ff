package runtime

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.runtime.State

/** The ripple's alpha values as a state. */
typealias AlphaState = State<RippleAlpha>
