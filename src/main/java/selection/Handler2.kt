@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package selection

import androidx.compose.foundation.contextmenu.close

/**
 * The action of a text field's context menu item: [kind] 0 cut, 1 copy, 2 paste, 3 select all;
 * the menu ([holder]) closes afterwards.
 */
internal class Handler2(
    private val holder: menus.Holder3,
    private val picker: Picker,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> picker.cut()
            1 -> picker.copy(false)
            2 -> picker.paste()
            else -> picker.selectAll()
        }
        holder.close()
    }
}
