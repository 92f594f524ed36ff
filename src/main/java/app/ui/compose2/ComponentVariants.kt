/*
 * Supplies three fixed composable bodies as shared function objects, each taking a composer and
 * changed flags. The constructor is private, so only the three companion instances exist and kind
 * is always 0, 1 or 2. Each call first checks whether it may skip, then draws the icon or header
 * its kind selects.
 */
package app.ui.compose2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.garlero.sidebyside.R

/**
 * Small fixed composable bodies (composer, changed) of the home and buy-now screens, chosen by
 * [kind]: 0 the buy-now close mark, 1 the premium badge of list items, 2 the drawer header.
 */
class ComponentVariants private constructor(val kind: Int) : (Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Skipped when nothing changed and the composer may skip.
        if (changed and 11 == 2 && composer.skipping) {
            // The mask 11 covers bits 0, 1 and 3. changed 2 gives 2 and skips if the composer is
            // skipping, while 3 (bit 0 set) or 10 (bit 3 set) draw.
            composer.skipToGroupEnd()
            return
        }
        val body: @Composable () -> Unit = {
            when (kind) {
                // The close mark is tinted with the theme's onSurface colour and carries a content
                // description for accessibility.
                0 -> Icon(
                    painterResource(R.drawable.ic_close),
                    contentDescription = "btn close",
                    tint = MaterialTheme.colors.onSurface,
                )
                // Color.Unspecified leaves the crown drawable's own colours untinted, and 16 dp
                // keeps it at badge size.
                1 -> Icon(
                    painterResource(R.drawable.ic_crown),
                    contentDescription = null,
                    tint = Color.Unspecified,
                    modifier = Modifier.size(16.dp),
                )
                else -> Column(Modifier.fillMaxWidth().padding(16.dp)) {
                    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                        // The home image is scaled to fit the full width of the header while
                        // keeping its aspect ratio.
                        Image(
                            painterResource(R.drawable.img_home),
                            contentDescription = null,
                            contentScale = ContentScale.Fit,
                            modifier = Modifier.fillMaxWidth(),
                        )
                    }
                }
            }
        }
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    companion object {
        @JvmField
        val buyNowVariant = ComponentVariants(0)

        @JvmField
        val itemVariant = ComponentVariants(1)

        @JvmField
        val drawerContent = ComponentVariants(2)
    }
}
