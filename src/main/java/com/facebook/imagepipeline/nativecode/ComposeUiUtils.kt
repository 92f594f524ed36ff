/*
 * Two composables driven by an explicit Composer and changed bit mask. Each opens a restart group,
 * runs its body as a composable lambda with that composer, and registers how to re-run itself.
 * FilterDropdown shows the selected filter in a tappable row, drops down a menu of options, and
 * hands the pick to onSelect; it has no skip check. folderItem draws one folder name and skips
 * when the name is unchanged.
 */
package com.facebook.imagepipeline.nativecode

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.compose.TitleContentLambda

/** Gallery composables in lowered form: the folder filter and its items. */
object ComposeUiUtils {

    /**
     * The filter chooser: shows [selected] and, when tapped, lists [options]; a picked option goes
     * to [onSelect].
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun FilterDropdown(selected: String, options: List<String>, onSelect: Function1<*, *>, composer: Composer, changed: Int) {
        // With no skip check after this, every call and every restart redraws the row and the
        // menu.
        val restart = composer.startRestartGroup(-1926322841)
        // The open flag is remembered inside this group, so it survives restarts but starts closed
        // whenever the dropdown enters composition.
        val body: @Composable () -> Unit = {
            var open by remember { mutableStateOf(false) }
            Box {
                // clickable comes before padding, so the padded area is part of the tap target.
                Row(
                    modifier = Modifier.clickable { open = true }.padding(horizontal = 16.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(text = selected)
                    Icon(imageVector = Icons.Default.ArrowDropDown, contentDescription = null)
                }
                // Tapping outside only closes the menu; onSelect is not called.
                DropdownMenu(expanded = open, onDismissRequest = { open = false }) {
                    options.forEach { option ->
                        DropdownMenuItem(
                            text = { Text(text = option) },
                            onClick = {
                                open = false
                                (onSelect as (Any?) -> Any?).invoke(option)
                            },
                        )
                    }
                }
            }
        }
        (body as (Composer, Int) -> Unit).invoke(restart, 0)
        // A null from endRestartGroup means no restart is registered; otherwise the restart calls
        // this method again with bit 0 of changed set.
        restart.endRestartGroup()?.updateScope { next, _ -> FilterDropdown(selected, options, onSelect, next, changed or 1) }
    }

    /** One folder entry of the filter: its [name]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun folderItem(name: String, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(1148807046)
        // Bits 1 and 2 describe name: if the caller left them 0, they become 4 when the group's
        // stored name differs and 2 when it does not. Changed 0 with the same name gives dirty 2,
        // and 2 and 3 is 2, so a skipping composer skips. Changed 1 gives dirty 3, which never
        // skips.
        val dirty = if (changed and 6 == 0) changed or (if (restart.changed(name)) 4 else 2) else changed
        if (dirty and 3 == 2 && restart.skipping) {
            restart.skipToGroupEnd()
        } else {
            val body: @Composable () -> Unit = { Text(text = name, modifier = Modifier.padding(horizontal = 8.dp)) }
            (body as (Composer, Int) -> Unit).invoke(restart, 0)
        }
        // The restart runs through TitleContentLambda, built from name and the caller's original
        // changed value.
        restart.endRestartGroup()?.updateScope(TitleContentLambda(name, changed, 2) as (Composer, Int) -> Unit)
    }
}
