/*
 * Draws the logo choose screen as two stateless composables, a top bar and a body, that read the
 * same selectedLogo state. Picking happens in the body's grid through LogoChooseState.select. The
 * bar only reads the selection, to enable apply and colour its icon. Close and apply run the
 * caller's callbacks. Colours and the empty-state picture come from LogoChooseColors.
 */
package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.chooselogo.LogoChooseColors
import app.logo.LogoItem
import app.ui.crop.CropArea
import app.ui.logo.LogoChooseState
import coil.compose.AsyncImage
import com.garlero.chooselogo.LogoChooseVM
import com.garlero.sidebyside.R

/**
 * Top bar of the logo choose screen: close on the left, apply on the right. Apply is enabled only
 * once a logo is picked.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun LogoChooseTopBar(
    colors: LogoChooseColors,
    onClose: () -> Unit,
    onApply: () -> Unit,
    selectedLogo: State<LogoItem?>,
    vm: LogoChooseVM,
    cropArea: MutableState<CropArea>,
    state: LogoChooseState,
) {
    // SpaceBetween pushes close to the left edge and apply to the right.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(colors.headerBackground)
            .padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = onClose) {
            Icon(painterResource(R.drawable.ic_close), contentDescription = null, tint = colors.textColor)
        }
        // Reading the state here makes the bar recompose when the selection changes.
        val picked = selectedLogo.value != null
        IconButton(onClick = onApply, enabled = picked) {
            // A disabled tick is drawn in the text colour at 40% alpha instead of the accent
            // colour.
            Icon(
                painterResource(R.drawable.ic_tick),
                contentDescription = null,
                tint = if (picked) colors.accent else colors.textColor.copy(alpha = 0.4f),
            )
        }
    }
}

/**
 * Body of the logo choose screen: the picked logo previewed at [scale] over the crop area, and
 * below it the saved logos in a grid; tapping one picks it. With no saved logo the empty-state
 * picture (if the colours name one) is shown instead of the grid.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun LogoChooseContent(
    colors: LogoChooseColors,
    logos: State<List<LogoItem>>,
    selectedLogo: State<LogoItem?>,
    scale: State<Float?>,
    cropArea: MutableState<CropArea>,
    state: LogoChooseState,
) {
    // The preview is a fixed square, and weight(1f) gives the grid the rest of the height.
    Column(Modifier.fillMaxSize().background(colors.background)) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .padding(16.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(colors.footerBackground),
            contentAlignment = Alignment.Center,
        ) {
            val picked = selectedLogo.value
            if (picked != null) {
                // A null scale is drawn at 1f, its natural size within Fit.
                AsyncImage(
                    model = picked.uri,
                    contentDescription = null,
                    contentScale = ContentScale.Fit,
                    modifier = Modifier.fillMaxSize().scale(scale.value ?: 1f),
                )
            } else if (colors.emptyImageRes != 0) {
                // Shown only when no logo is picked; resource id 0 means the colours name no
                // picture, and then the box stays empty.
                Icon(painterResource(colors.emptyImageRes), contentDescription = null, tint = Color.Unspecified)
            }
        }
        // Four fixed columns; the grid is drawn whether or not the list is empty.
        LazyVerticalGrid(
            columns = GridCells.Fixed(4),
            modifier = Modifier.fillMaxWidth().weight(1f),
            contentPadding = PaddingValues(8.dp),
        ) {
            // Items are keyed by position, and the frame follows equality with the picked
            // LogoItem.
            items(logos.value) { item ->
                val isPicked = item == selectedLogo.value
                // A tap goes to state.select; the frame moves only when selectedLogo changes as a
                // result.
                AsyncImage(
                    model = item.uri,
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .padding(4.dp)
                        .aspectRatio(1f)
                        .clip(RoundedCornerShape(8.dp))
                        .border(2.dp, if (isPicked) colors.accent else Color.Transparent, RoundedCornerShape(8.dp))
                        .clickable { state.select(item) },
                )
            }
        }
    }
}
