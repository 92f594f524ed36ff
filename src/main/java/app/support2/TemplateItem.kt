/*
 * Draws one template tile in a Box. The tile shape clips the whole tile, which is filled with the
 * style's background colour and given a border that shows only while the tile is selected. Inside,
 * the background image fills the box beneath a centre image tinted with the item's colour. A star,
 * a premium crown, a NEW label and any extra content are layered on top. A tap on the tile reports
 * the item's id to onClick, and a tap on the star runs starAction and then changeStarredState.
 */
package app.support2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Shape
import app.style.ItemStyle
import app.template.ui.TemplateItemUIData
import coil.compose.AsyncImage
import com.garlero.sidebyside.R

/**
 * A text template tile: its background image, the tinted centre image over it, a star (when
 * shown) and a premium badge (when shown); a tap picks it, the star toggles it.
 */
@Composable
fun TemplateItem(
    modifier: Modifier,
    imageModifier: Modifier,
    colors: ItemStyle,
    shape: Shape,
    bgModifier: Modifier,
    bgShape: Shape,
    data: TemplateItemUIData,
    onClick: (Int) -> Unit,
    starAction: () -> Unit,
    changeStarredState: (TemplateItemUIData) -> Unit,
    showStar: Boolean,
    showBadge: Boolean,
    extraContent: (@Composable () -> Unit)?,
    isSelected: Boolean,
    onPreviewClick: (TemplateItemUIData) -> Unit,
) {
    // clip comes before background and border so that both follow shape. When the tile is not
    // selected, the border is 0 dp wide and transparent, so it adds nothing visible.
    Box(
        modifier
            .clip(shape)
            .background(colors.background)
            .border(if (isSelected) 2.dp else 0.dp, if (isSelected) colors.selected else Color.Transparent, shape)
            .clickable { onClick(data.id) },
    ) {
        // ContentScale.Crop fills the box without distortion and cuts off whatever falls outside
        // bgShape.
        AsyncImage(data.bgUrl, data.title, bgModifier.fillMaxSize().clip(bgShape), contentScale = ContentScale.Crop)
        AsyncImage(
            data.centerImgUrl, data.title, imageModifier.align(Alignment.Center),
            colorFilter = androidx.compose.ui.graphics.ColorFilter.tint(Color(data.centerImgTintColor.color)),
        )
        if (showStar) {
            Icon(
                painterResource(if (data.starred) R.drawable.ic_template_fav_active else R.drawable.ic_template_fav_inactive),
                "star",
                Modifier.align(Alignment.TopEnd).padding(4.dp).clickable {
                    // starAction always runs before the item is handed to changeStarredState.
                    starAction()
                    changeStarredState(data)
                },
            )
        }
        // The crown needs both the caller's showBadge and the item's own premium flag.
        if (showBadge && data.premium) {
            Icon(painterResource(R.drawable.ic_crown), "premium", Modifier.align(Alignment.TopStart).padding(4.dp))
        }
        if (data.isNew) {
            // The NEW label uses the style's content colour, so it follows the ItemStyle passed
            // in.
            Text("NEW", Modifier.align(Alignment.BottomStart).padding(4.dp), color = colors.content)
        }
        // Extra content is composed last, so it draws above every other layer of the tile.
        extraContent?.invoke()
    }
}
