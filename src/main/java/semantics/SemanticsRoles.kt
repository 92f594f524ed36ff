package semantics

import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsPropertyKey

/** The semantics action keys that the code sets. */
object SemanticsRoles {
    /** SemanticsActions.OnClick */
    @JvmStatic
    val onClick: SemanticsPropertyKey<AccessibilityAction<() -> Boolean>>
        get() = SemanticsActions.OnClick

    /** SemanticsActions.Expand */
    @JvmStatic
    val expand: SemanticsPropertyKey<AccessibilityAction<() -> Boolean>>
        get() = SemanticsActions.Expand

    /** SemanticsActions.Collapse */
    @JvmStatic
    val collapse: SemanticsPropertyKey<AccessibilityAction<() -> Boolean>>
        get() = SemanticsActions.Collapse
}
