package Q0

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

/** The semantics modifier of compose-ui under its R8 name. */
object l_2 {
    /** modifier.semantics(mergeDescendants, properties). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(modifier: Modifier?, mergeDescendants: Boolean, properties: Function1<*, *>): Modifier =
        (modifier ?: Modifier).semantics(mergeDescendants, properties as SemanticsPropertyReceiver.() -> Unit)
}
