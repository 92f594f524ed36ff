/*
 * Draws one tappable tile: 4 dp outer padding, a 56 dp square with 8 dp rounded corners, and the
 * drawable centered and untinted. A tap runs onClick. It is written against the Composer directly,
 * with the body run inside a restart group and no skip check, so every recomposition redraws the
 * tile.
 */
package widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * A tile of an option row showing the drawable [iconRes] (in its own colors); a tap runs [onClick].
 * Lowered form; a null [modifier] is the default.
 */
@Suppress("UNCHECKED_CAST")
fun IconOption(modifier: Modifier?, iconRes: Int, onClick: () -> Any?, composer: Composer, changed: Int) {
    val restart = composer.startRestartGroup(-1338160981)
    val body: @Composable () -> Unit = {
        Box(
            (modifier ?: Modifier).padding(4.dp).size(56.dp).clip(RoundedCornerShape(8.dp)).clickable { onClick() },
            contentAlignment = Alignment.Center
        ) {
            Icon(painterResource(iconRes), contentDescription = null, tint = Color.Unspecified)
        }
    }
    (body as (Composer, Int) -> Unit).invoke(restart, 0)
    // The rerun reuses the captured arguments, and changed or 1 sets the force bit so that the
    // rerun recomposes.
    restart.endRestartGroup()?.updateScope { next, _ -> IconOption(modifier, iconRes, onClick, next, changed or 1) }
}
