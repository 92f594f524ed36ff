package app.actions

import androidx.compose.runtime.State
import app.stagelabel.StagePathLabel

/** Derived value of a selection state; kind 13 is the selected label, or null. */
class SelectionMapper(private val selection: State<*>, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        13 -> selection.value as? StagePathLabel
        else -> selection.value
    }
}
