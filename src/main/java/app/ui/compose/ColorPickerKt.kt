/*
 * Shows a horizontally scrolling row of color swatches, each able to show a check mark, with a
 * trailing add button that opens a dialog for typing a hex color. ColorPicker holds two pieces of
 * state: whether check marks are shown, and whether the dialog is open. It passes them down to
 * ColorList, which draws one ColorOption per palette, and each ColorOption draws its fill through
 * ColorSwatch. A tap on a swatch goes to colorState.select by default. Saving in the dialog passes
 * the typed text and colorState to customColorState.selectHex. Item sizes are read from
 * LocalDimens.
 */
package app.ui.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.garlero.sidebyside.R
import app.model.ColorPalette
import java.util.ArrayList

// Sizes used by the color items and the toggle button.
private val LocalDimens = staticCompositionLocalOf { ListItemAppearance(0, 31, 0L) }

@Composable
fun ColorSwatch(
    modifier: Modifier,
    colors: ColorPalette,
    size: Dp,
    borderColor: Color,
    icon: @Composable BoxScope.() -> Unit
) {
    // Clipping comes before the background so the fill takes the rounded shape; the size parameter
    // is used here only as a corner radius.
    val swatch = modifier.fillMaxSize().clip(RoundedCornerShape(size))
    val swatchBrush =
        if (colors.isGradient()) {
            // The gradient runs left to right from color to toColor. A null toColor becomes
            // Color(0), which is fully transparent, so the gradient fades out toward the right
            // edge.
            val colorList = listOf(
                Color(colors.color),
                Color(colors.toColor ?: 0)
            )
            swatch.background(Brush.horizontalGradient(colorList))
        } else {
            swatch.background(Color(colors.color), RectangleShape)
        }
    // The border is chained after the background, so it is drawn over the fill with the same
    // rounded shape.
    val border = swatchBrush.border(1.dp, borderColor, RoundedCornerShape(size))
    Box(
        modifier = border,
        content = icon
    )
}

@Composable
@JvmName("ColorOption")
fun ColorOption(
    modifier: Modifier = Modifier,
    colors: ColorPalette,
    borderColor: Color,
    checked: Boolean,
    iconRes: Int,
    icon: @Composable BoxScope.() -> Unit = {},
    onClick: () -> Unit
) {
    val dimensions = LocalDimens.current
    val spacing = 4.dp
    // The outer box clips the ripple to the rounded corners and takes the tap for the whole item,
    // padding included.
    Box(modifier = modifier.clip(RoundedCornerShape(spacing)).clickable(onClick = onClick)) {
        Box(modifier = modifier.padding(spacing)) {
            ColorSwatch(
                Modifier.size(dimensions.itemWidth.dp, dimensions.itemHeight.dp),
                colors,
                dimensions.cornerRadius.dp,
                borderColor,
                icon
            )
        }
        // The check image is declared after the swatch, so it is drawn on top of it, centered.
        if (checked) {
            Image(
                painter = painterResource(iconRes),
                contentDescription = "",
                modifier = Modifier.align(Alignment.Center)
            )
        }
    }
}

@Composable
fun ColorPickerDialog(isEnabled: MutableState<Boolean>, customColorState: CustomColorState, colorState: ColorState) {
    // The field starts at "FFFFFF" each time the dialog enters composition. Input is stored
    // exactly as typed, with no checks in this function.
    val selectedHex = remember { mutableStateOf("FFFFFF") }
    // Dismissing only clears the shared flag; ColorPicker then stops composing the dialog. Keying
    // remember on the state object keeps the same lambda across recompositions.
    Dialog(onDismissRequest = remember(isEnabled) { { isEnabled.value = false } }) {
        Surface(shape = RoundedCornerShape(16.dp)) {
            Column(modifier = Modifier.padding(16.dp)) {
                OutlinedTextField(
                    value = selectedHex.value,
                    onValueChange = { selectedHex.value = it },
                    label = { Text("color hex") }
                )
                // Save closes the dialog first and then hands the raw text to selectHex.
                TextButton(onClick = {
                    isEnabled.value = false
                    customColorState.selectHex(selectedHex.value, colorState)
                }) {
                    Text(text = "Save")
                }
            }
        }
    }
}

@Composable
internal fun ColorList(
    colors: ArrayList<ColorPalette>,
    colorState: ColorState,
    isSubtitle: Boolean,
    isTonal: Boolean,
    isColorEnabled: Boolean,
    padding: PaddingValues = PaddingValues(top = 16.dp),
    onCustomColor: () -> Unit,
    onSelect: (ColorPalette) -> Unit = remember(colorState) { { colorState.select(it) } },
    listState: LazyListState,
) {
    val dimensions = LocalDimens.current
    LazyRow(state = listState, contentPadding = padding) {
        // A swatch shows its check only when both hold: marks are enabled and colorState reports
        // this palette as selected. For example, with isColorEnabled false, no swatch is checked
        // even if one is selected.
        items(colors) { color ->
            ColorOption(
                colors = color,
                borderColor = if (isTonal) MaterialTheme.colors.onSurface else Color.Transparent,
                checked = isColorEnabled && colorState.isSelected(color),
                iconRes = R.drawable.ic_check,
                onClick = { onSelect(color) }
            )
        }
        // The add button is the last item in the row and uses the same size as a swatch.
        item {
            IconButton(
                onClick = onCustomColor,
                modifier = Modifier.size(dimensions.itemWidth.dp, dimensions.itemHeight.dp)
            ) {
                Icon(imageVector = Icons.Default.Add, contentDescription = null)
            }
        }
    }
}

@Composable
fun ColorPicker(
    modifier: Modifier = Modifier.fillMaxWidth().padding(start = 16.dp),
    colors: ArrayList<ColorPalette>,
    colorState: ColorState,
    isSubtitle: Boolean,
    isTonal: Boolean = true,
    enableAll: Boolean = false,
    colorEnabledByDefault: Boolean = false,
    listState: LazyListState = rememberLazyListState(),
) {
    val dimensions = LocalDimens.current
    // When enableAll is true the toggle button is not shown, so this value stays at
    // colorEnabledByDefault. In that case check marks appear only if the caller passed true.
    var isColorEnabled by remember { mutableStateOf(colorEnabledByDefault) }
    val colorPickerEnabled = remember { mutableStateOf(false) }
    val customColorState = rememberCustomColorState()
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        if (!enableAll) {
            Button(
                modifier = Modifier.size(dimensions.itemWidth.dp, dimensions.itemHeight.dp),
                shape = RoundedCornerShape(10.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.primary),
                contentPadding = PaddingValues(0.dp),
                onClick = remember { { isColorEnabled = !isColorEnabled } }
            ) {
                // The check icon fades and scales in when marks are enabled, and out when they are
                // disabled.
                AnimatedVisibility(
                    visible = isColorEnabled,
                    enter = fadeIn() + scaleIn(),
                    exit = fadeOut() + scaleOut()
                ) {
                    Icon(
                        imageVector = Icons.Default.Check,
                        contentDescription = "Localized description"
                    )
                }
            }
            Spacer(modifier = Modifier.width(4.dp))
            // A short vertical bar, set off by small spacers, separates the toggle from the
            // swatches.
            Divider(
                modifier = Modifier.size(2.dp, 21.dp).align(Alignment.CenterVertically),
                color = MaterialTheme.colors.primary,
                thickness = 2.dp
            )
            Spacer(modifier = Modifier.width(2.dp))
        }
        ColorList(
            colors = colors,
            colorState = colorState,
            isSubtitle = isSubtitle,
            isTonal = isTonal,
            isColorEnabled = isColorEnabled,
            onCustomColor = remember(colorPickerEnabled) { { colorPickerEnabled.value = true } },
            listState = listState,
        )
    }
    // The dialog is composed only while the flag is true. Both its dismiss action and its Save
    // button set the flag back to false.
    if (colorPickerEnabled.value) {
        ColorPickerDialog(isEnabled = colorPickerEnabled, customColorState, colorState)
    }
}
