package app.semantics

import androidx.compose.ui.semantics.SemanticsConfiguration

/** The semantics properties of a node (Compose's SemanticsConfiguration). */
typealias SemanticsSettings = SemanticsConfiguration

/** Whether the node merges the semantics of its descendants. */
var SemanticsSettings.isMerging: Boolean
    get() = isMergingSemanticsOfDescendants
    set(value) {
        isMergingSemanticsOfDescendants = value
    }

/** Whether the node drops the semantics of its descendants. */
var SemanticsSettings.isClearing: Boolean
    get() = isClearingSemantics
    set(value) {
        isClearingSemantics = value
    }
