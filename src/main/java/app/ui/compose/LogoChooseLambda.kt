/*
 * Builds the logo choosing screen and its color picker panel. In the panel, every picker widget is
 * bound to one controller. The wheel's change callback writes the hex code into hexCode, which the
 * read-only field shows. The check button passes the controller's selected color to the handler
 * and then hides the panel by clearing showPicker. The scaffold turns the state's flow and
 * LiveData values into Compose state and passes them, with a remembered crop area, to the top bar
 * and the content. A private adapter ties LiveData observation to the lifecycle owner and removes
 * the observer when the effect is disposed.
 */
package app.ui.compose

import android.graphics.RectF
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.crop.CropArea
import app.ui.logo.LogoChooseState
import app.ui.theme.LocalAppColors
import com.github.skydoves.colorpicker.compose.AlphaSlider
import com.github.skydoves.colorpicker.compose.AlphaTile
import com.github.skydoves.colorpicker.compose.BrightnessSlider
import com.github.skydoves.colorpicker.compose.ColorPickerController
import com.github.skydoves.colorpicker.compose.HsvColorPicker
import com.garlero.chooselogo.LogoChooseVM

/**
 * Color picker panel: HSV wheel, alpha and brightness sliders, a preview tile,
 * the read-only hex code and a confirm button.
 */
@Composable
fun ColorPickerPanel(
    controller: ColorPickerController,
    hexCode: MutableState<String>,
    handler: ColorPickerHandler,
    showPicker: MutableState<Boolean>,
) {
    // Clipping comes before the background, so the surface color is painted inside the rounded
    // 16dp corners, and the padding then insets the children.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(MaterialTheme.colors.surface)
            .padding(16.dp),
    ) {
        // This is the only writer of hexCode in the panel, so the shown code changes only while
        // the wheel reports a new color.
        HsvColorPicker(
            modifier = Modifier
                .fillMaxWidth()
                .height(300.dp)
                .padding(8.dp),
            controller = controller,
            onColorChanged = { envelope -> hexCode.value = envelope.hexCode },
        )
        Spacer(Modifier.height(8.dp))
        // The alpha slider, the brightness slider and the preview tile all share the controller,
        // so moving any slider updates the same selected color that the button later reads.
        AlphaSlider(
            modifier = Modifier
                .fillMaxWidth()
                .height(35.dp),
            controller = controller,
            borderRadius = 8.dp,
        )
        Spacer(Modifier.height(12.dp))
        BrightnessSlider(
            modifier = Modifier
                .fillMaxWidth()
                .height(35.dp),
            controller = controller,
            borderRadius = 8.dp,
        )
        Spacer(Modifier.height(28.dp))
        // Both the tile and the button are 56dp wide, and the text field's weight(1f) takes
        // whatever width is left between them.
        Row(verticalAlignment = Alignment.CenterVertically) {
            AlphaTile(
                modifier = Modifier
                    .size(56.dp)
                    .clip(RoundedCornerShape(8.dp)),
                controller = controller,
            )
            Spacer(Modifier.width(16.dp))
            // The field shows the stored code with a leading "#", so a code of "ABC" displays as
            // "#ABC". onValueChange is empty and readOnly is true, so typing never writes back
            // into hexCode.
            TextField(
                value = "#" + hexCode.value,
                onValueChange = {},
                modifier = Modifier
                    .weight(1f)
                    .clip(RoundedCornerShape(8.dp))
                    .border(1.dp, Color.Gray, RoundedCornerShape(8.dp)),
                readOnly = true,
                textStyle = MaterialTheme.typography.h6.copy(
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                ),
                shape = RoundedCornerShape(8.dp),
                colors = TextFieldDefaults.textFieldColors(
                    textColor = MaterialTheme.colors.onSurface,
                    backgroundColor = Color(0xFF05051D),
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent,
                ),
            )
            Spacer(Modifier.width(16.dp))
            // The color is read from the controller at click time and handed to the handler before
            // showPicker is set to false. The caller's state therefore receives the color in the
            // same click that closes the panel.
            Button(
                onClick = {
                    handler.onColorPicked(controller.selectedColor.value)
                    showPicker.value = false
                },
                modifier = Modifier.size(56.dp),
                elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp),
                shape = CircleShape,
                colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.primary),
                contentPadding = PaddingValues(4.dp),
            ) {
                Icon(Icons.Default.Check, contentDescription = null)
            }
        }
    }
}

/** Logo choose screen: a top bar and the logo content inside a scaffold. */
@Composable
fun LogoChooseScaffold(
    state: LogoChooseState,
    vm: LogoChooseVM,
    onClose: () -> Unit,
    onApply: () -> Unit,
) {
    val colors = LocalAppColors.current
    // Unlike the next two values, which come from LiveData through the adapter below, this one is
    // collected with collectAsState.
    val logos = state.logos.collectAsState()
    // The LiveData's current value is passed as the initial value, so the first frame already
    // shows it before the observer starts delivering updates.
    val selectedLogo = state.selectedLogo.observeAsState(state.selectedLogo.value)
    // The scale reads as 1f until the LiveData delivers a value to the observer.
    val scale = state.scale.observeAsState(1f)
    // Crop area covering the full 1024x1024 logo canvas
    val cropArea = remember { mutableStateOf(CropArea(RectF(0f, 0f, 1024f, 1024f), null)) }
    // The same selectedLogo, cropArea and state objects go to both the top bar and the content, so
    // both read the same values.
    Scaffold(
        modifier = Modifier.background(colors.background),
        topBar = {
            LogoChooseTopBar(colors, onClose, onApply, selectedLogo, vm, cropArea, state)
        },
    ) {
        LogoChooseContent(colors, logos, selectedLogo, scale, cropArea, state)
    }
}

/**
 * The LiveData's value as Compose state, updated while the composition's lifecycle owner is at
 * least started (the form of compose runtime-livedata's observeAsState, which is not on the
 * class path).
 */
@Composable
private fun <R, T : R> LiveData<T>.observeAsState(initial: R): State<R> {
    val lifecycleOwner = LocalLifecycleOwner.current
    // The state is remembered, so the initial value applies only on first composition. Later
    // recompositions keep whatever the observer last wrote.
    val state = remember { mutableStateOf(initial) }
    // The effect is keyed on both the LiveData and the lifecycle owner. If either one changes, the
    // old observer is removed and a new one is registered.
    DisposableEffect(this, lifecycleOwner) {
        // Every emitted value is written into the remembered state, which recomposes any
        // composable that reads it.
        val observer = Observer<T> { state.value = it }
        observe(lifecycleOwner, observer)
        // Removing the observer on dispose stops an old LiveData from writing into this state
        // after re-keying or after leaving the composition.
        onDispose { removeObserver(observer) }
    }
    return state
}
