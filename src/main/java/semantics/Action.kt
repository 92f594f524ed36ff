package semantics

import androidx.compose.ui.semantics.AccessibilityAction

/** A semantics action (label and handler that reports whether it handled the action). */
typealias Action = AccessibilityAction<() -> Boolean>
