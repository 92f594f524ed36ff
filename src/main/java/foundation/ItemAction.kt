@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package foundation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * The label of a text context menu item as the lowered composable lambda that the menu asks for:
 * the item's string ([kind]'s resolvedString). [variant] is the R8 kind of the merged lambda.
 */
internal class ItemAction(
    private val kind: text.Kind,
    private val variant: Int,
) : (Composer, Int) -> String {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int): String {
        val label: @Composable () -> String = { kind.resolvedString() }
        return (label as (Composer, Int) -> String).invoke(composer, changed)
    }
}
