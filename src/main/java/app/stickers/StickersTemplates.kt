/*
 * Draws a sticker template tile by running the Compose runtime by hand. StickersTemplate opens a
 * restart group on the caller's composer, composes a body inside it and then closes the group. The
 * body stacks two Coil image loads in a Box: the background fills the box, and the centre image is
 * tinted and centred over it. Both requests ask Coil for the same size. When the group closes, its
 * scope receives a TemplateContentLambda built from the same arguments, which the runtime runs
 * when that scope recomposes.
 */
package app.stickers

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import app.editor.ui.TemplateContentLambda
import app.template.ui.TemplateItemUiData
import coil.compose.AsyncImage
import coil.request.ImageRequest

/** The sticker templates' tiles. */
object StickersTemplates {
    /**
     * One template tile, lowered: its background image in [modifier] ([bgScale]) and over it the
     * centre image in its tint colour, in [imageModifier] ([imageScale]); both images are loaded at
     * [size].
     */
    @JvmStatic
    fun StickersTemplate(
        data: TemplateItemUiData,
        modifier: Modifier,
        size: coil.size.Size,
        bgScale: ContentScale,
        imageModifier: Modifier,
        imageScale: ContentScale,
        composer: Composer,
        changed: Int,
    ) {
        // The body has to run between this call and endRestartGroup so that its slots belong to
        // this group.
        val group = composer.startRestartGroup(0x2f57)
        val body: @Composable () -> Unit = {
            val context = LocalContext.current
            Box(modifier) {
                // The background is placed first so that the tinted centre image below draws on
                // top of it.
                AsyncImage(
                    model = ImageRequest.Builder(context).data(data.bgUrl).size(size).build(),
                    contentDescription = data.title,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = bgScale,
                )
                // The background already carries the title as its description, so this layer adds
                // none.
                AsyncImage(
                    model = ImageRequest.Builder(context).data(data.centerImgUrl).size(size).build(),
                    contentDescription = null,
                    modifier = imageModifier.align(Alignment.Center),
                    contentScale = imageScale,
                    colorFilter = ColorFilter.tint(Color(data.centerImgTintColor.color)),
                )
            }
        }
        // Calling the composable lambda as a (Composer, Int) function composes it into the group
        // just opened, with 0 as its changed flags.
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(group, 0)
        // endRestartGroup returns null when the body read no observable state; in that case no
        // restart lambda is stored.
        group.endRestartGroup()?.updateScope(TemplateContentLambda(data, modifier, size, bgScale, imageModifier, imageScale, changed))
    }
}
