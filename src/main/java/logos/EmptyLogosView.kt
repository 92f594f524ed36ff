/*
 * Shows the empty-logo drawable centered in a box, inside a restart group that skips drawing when
 * the modifier is unchanged and the composer is skipping.
 */
package logos

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.ui.compose.ComposableDispatcher
import com.garlero.sidebyside.R

/** What the logo list shows while there is no logo: the empty-logo picture, in lowered form. */
fun EmptyLogosView(modifier: Modifier, composer: Composer, changed: Int) {
    val restart = composer.startRestartGroup(-412790364)
    // Unless the caller already set bits 1-2, they become 4 when the composer sees a changed
    // modifier and 2 when it does not.
    val dirty = if (changed and 6 == 0) changed or (if (restart.changed(modifier)) 4 else 2) else changed
    if (dirty and 3 == 2 && restart.skipping) {
        restart.skipToGroupEnd()
    } else {
        val body: @Composable () -> Unit = {
            Box(modifier, contentAlignment = Alignment.Center) {
                Image(painterResource(R.drawable.img_empty_logo), contentDescription = null)
            }
        }
        (body as (Composer, Int) -> Unit).invoke(restart, 0)
    }
    // When a scope is returned, it reruns through a ComposableDispatcher given the modifier, the
    // original changed flags and 3.
    restart.endRestartGroup()?.updateScope(ComposableDispatcher(modifier, changed, 3))
}
