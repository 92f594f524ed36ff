/*
 * Draws one side-menu row in the Composer-passing form: a full-width, clipped, clickable Row
 * holding the entry's icon, a 16 dp gap, the title filling the remaining width, and the caller's
 * trailing content. The body runs inside a restart group, whose restart scope receives a
 * ComposeWrapper with the same arguments.
 */
package app.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.actions.ComposeWrapper
import app.actions.MenuEntry

/**
 * One row of the side menu, lowered: the entry's icon (tinted with the text color when the entry
 * asks for it), its title and [trailing] content at the end; the row, clipped to [shape], runs
 * [onClick]. Restarts through ComposeWrapper kind 0.
 */
fun SettingsItem(
    entry: MenuEntry,
    shape: Shape,
    trailing: (Composer, Int) -> Unit,
    onClick: () -> Unit,
    composer: Composer,
    changed: Int,
    default: Int,
) {
    val group = composer.startRestartGroup(0x5e7711e)
    // clip comes before clickable, so the ripple stays within shape; padding comes after, so the
    // whole padded area responds to taps.
    val body: @Composable () -> Unit = {
        Row(
            Modifier
                .fillMaxWidth()
                .clip(shape)
                .clickable(onClick = onClick)
                .padding(horizontal = 16.dp, vertical = 14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Color.Unspecified keeps the painter's own colours; otherwise the icon takes
            // LocalContentColor.
            Icon(
                painterResource(entry.iconResId),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = if (entry.applyIconTint) LocalContentColor.current else Color.Unspecified,
            )
            Spacer(Modifier.width(16.dp))
            // weight(1f) gives the title all the width the icon and trailing content leave, which
            // pushes the trailing content to the row's end.
            Text(
                entry.title,
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colors.onSurface,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
            )
            // trailing arrives in the (Composer, Int) form and is cast back to a composable lambda
            // so it runs inside the Row.
            @Suppress("UNCHECKED_CAST")
            (trailing as @Composable () -> Unit)()
        }
    }
    @Suppress("UNCHECKED_CAST")
    (body as (Composer, Int) -> Unit).invoke(group, 0)
    // This is null when the group read no state, and then nothing is registered for restart.
    group.endRestartGroup()?.updateScope(ComposeWrapper(entry, shape, trailing, onClick, changed, default, 0))
}
