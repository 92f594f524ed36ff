/*
 * Draws the category chip row as a hand-lowered composable: it works out which of its four
 * arguments changed, skips the body when none did, otherwise runs the LazyRow in place, and
 * registers a ComposeCallWrapper so Compose can rerun this function alone.
 */
package Ge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.compose.ComposeCallWrapper

/**
 * The row of page categories (lowered composable): one chip per entry of [categories], the one at
 * [selectedIndex] selected; a tap hands the chip's index to [onCategorySelected]. Restarts through
 * ComposeCallWrapper case 0.
 */
@Suppress("UNCHECKED_CAST")
fun drawPageList(
    modifier: Modifier,
    categories: List<*>,
    selectedIndex: Int?,
    onCategorySelected: (Any?) -> Any?,
    composer: Composer,
    changed: Int
) {
    val restart = composer.startRestartGroup(-1712046312)
    var dirty = changed
    // Each argument owns a 3-bit slot of the changed flags (modifier from bit 1, categories from
    // bit 4, selectedIndex from bit 7, the callback from bit 10); an empty slot is filled by
    // comparing with the last composition, as Different (4, 32, 256, 2048) or Same (2, 16, 128,
    // 1024).
    if (changed and 0xe == 0) dirty = dirty or (if (restart.changed(modifier)) 4 else 2)
    if (changed and 0x70 == 0) dirty = dirty or (if (restart.changedInstance(categories)) 32 else 16)
    if (changed and 0x380 == 0) dirty = dirty or (if (restart.changed(selectedIndex)) 256 else 128)
    if (changed and 0x1c00 == 0) dirty = dirty or (if (restart.changedInstance(onCategorySelected)) 2048 else 1024)
    // Skips only when bit 0 is clear and every slot reads Same: 2 + 16 + 128 + 1024 = 0x492; the
    // mask also keeps the top bit of each slot, so any of those set prevents the skip.
    if (dirty and 0x16db == 0x492 && restart.skipping) {
        restart.skipToGroupEnd()
    } else {
        val content: @Composable () -> Unit = {
            LazyRow(
                modifier = modifier,
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Chips are keyed by position, a null selectedIndex selects none, and a tap hands
                // over the chip's index, not the category.
                itemsIndexed(categories) { index, category ->
                    FilterChip(
                        selected = index == selectedIndex,
                        onClick = { onCategorySelected(index) },
                        label = { Text(category.toString()) }
                    )
                }
            }
        }
        (content as (Composer, Int) -> Unit).invoke(restart, 0)
    }
    restart.endRestartGroup()?.updateScope(
        ComposeCallWrapper(modifier, categories, selectedIndex, onCategorySelected, changed, 0) as (Composer, Int) -> Unit
    )
}
