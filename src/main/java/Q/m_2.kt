package Q

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role

/** R8 holder of material's singleton lambdas. */
object m_2 {
    /** A Button's semantics block: `{ role = Role.Button }`. */
    @JvmField
    val y: SemanticsPropertyReceiver.() -> Unit = { role = Role.Button }
}
