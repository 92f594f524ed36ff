/*
 * Builds Compose content that receives scaffold padding and draws one of two layouts, picked by an
 * integer kind that is set by whichever secondary constructor was used. All fields are stored
 * loosely typed, and invoke casts them back according to kind, so each field's real type depends
 * on the constructor that filled it. Kind 0 shows a purchase screen: the caller's content, an
 * offers list bound to the shared selection state, and a buy button that passes that state's
 * current value to onChange. Every other kind shows an editor in which a clipped image preview
 * sits above shape buttons and an opacity slider, all driven by EditViewModel.
 */
package app.buynow.promo

import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.billing.Offers
import app.logo.CropShape
import app.sharelogo.ui.EditViewModel
import app.theme.EditorColors
import app.theme.LocalPromoStyle
import app.ui.buttons.BuyButton
import app.ui.controls.ShapeButton
import app.ui.controls.ValueSlider
import app.ui.text.InfoText
import app.ui.text.PromoFooter
import app.ui.util4.OffersList
import com.facebook.imageutils.c_2
import com.garlero.sidebyside.R

/**
 * Scaffold content with two kinds. Kind 0 is the buy-now body: the given content, the
 * offers, the buy button and the footer. Kind 1 shows the image preview, the shape picker
 * and the opacity slider.
 */
class ShapeOpacityContent private constructor(
    val kind: Int,
    val callback: Any,
    val caption: Any,
    val selection: MutableState<*>,
    val onChange: Any,
    val subtitle: Any,
    val items: Any,
) : @Composable (PaddingValues) -> Unit {

    /**
     * Sets kind 0. The same selection state goes to OffersList and to the buy button, so the
     * button reports whatever value the state holds when it is tapped.
     */
    constructor(
        callback: @Composable ColumnScope.() -> Unit,
        caption: String,
        selection: MutableState<*>,
        onChange: (Any?) -> Unit,
        subtitle: String,
        items: Offers,
    ) : this(0, callback, caption, selection, onChange, subtitle, items)

    /**
     * Sets kind 1. The parameter names do not match their roles: caption carries the bitmap state,
     * subtitle the opacity read as a Float on a 0 to 100 scale, onChange a state handed to the
     * preview, and callback the colors.
     */
    constructor(
        callback: EditorColors,
        selection: MutableState<*>,
        caption: MutableState<*>,
        subtitle: MutableState<*>,
        onChange: MutableState<*>,
        items: EditViewModel,
    ) : this(1, callback, caption, selection, onChange, subtitle, items)

    /**
     * Casts to generic function and MutableState types check only the raw type at runtime, so a
     * wrong element type would surface only where the value is later used.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke(it: PaddingValues) {
        // Only 0 is matched explicitly, so any other value takes the editor branch, including the
        // 1 set by the editor constructor.
        when (kind) {
            0 -> {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // This one weighted modifier is reused by four spacers. With the final 0.6
                    // spacer the weights add up to 4 × 0.1 + 0.6 = 1.0, so each small gap gets 10%
                    // of the leftover height and the bottom gap gets 60%.
                    val spacerModifier = Modifier.weight(0.1f)
                    (callback as @Composable ColumnScope.() -> Unit).invoke(this)
                    Spacer(modifier = Modifier.height(8.dp))
                    BuyNowHeader()
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = stringResource(R.string.buy_now_subheader),
                        modifier = Modifier.padding(horizontal = 16.dp),
                        color = LocalPromoStyle.current.textColor,
                        fontSize = LocalPromoStyle.current.textSize,
                        fontWeight = LocalPromoStyle.current.textWeight,
                        textAlign = TextAlign.Center,
                    )
                    Spacer(modifier = spacerModifier)
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
                    ) {
                        OffersList(items as Offers, selection)
                    }
                    Spacer(modifier = spacerModifier)
                    // The lambda reads selection.value at tap time rather than at composition, so
                    // the latest offer choice is the one passed to onChange.
                    BuyButton(caption as String, { (onChange as (Any?) -> Unit).invoke(selection.value) })
                    Spacer(modifier = spacerModifier)
                    InfoText(Modifier.padding(horizontal = 16.dp), subtitle as String)
                    Spacer(modifier = spacerModifier)
                    PromoFooter()
                    Spacer(modifier = Modifier.weight(0.6f))
                }
            }
            else -> {
                // These casts rely on the editor constructor having filled the fields: callback
                // holds the colors, caption the bitmap state, and items the view model.
                val colors = callback as EditorColors
                val bitmapState = caption as MutableState<Bitmap?>
                val viewModel = items as EditViewModel
                Column(modifier = Modifier.background(colors.background)) {
                    // image preview
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxWidth()
                            .padding(16.dp)
                            .background(colors.background)
                    ) {
                        // The also call saves the state's value into this local, so the null check
                        // and the division use the same read. The !! is still needed because a var
                        // assigned inside a lambda is not smart-cast. For example, a 1600×900
                        // bitmap with DEF_RATIO gives a ratio of about 1.78, while a null bitmap
                        // or any other shape gives 1, a square.
                        var bitmap: Bitmap? = null
                        // keep the bitmap's own aspect ratio only for the default shape
                        val ratio = if (selection.value == CropShape.DEF_RATIO &&
                            bitmapState.value.also { bitmap = it } != null
                        ) {
                            bitmap!!.width.toFloat() / bitmap.height
                        } else {
                            1f
                        }
                        // CIRCLE gets a circle and RECTANGLE gets sharp corners. Every other
                        // entry, including DEF_RATIO and RECTANGLE_ROUNDED, gets corners rounded
                        // at 28 percent of the shorter side.
                        val clipShape: Shape = when (selection.value as CropShape) {
                            CropShape.CIRCLE -> CircleShape
                            CropShape.RECTANGLE -> RectangleShape
                            else -> RoundedCornerShape(28)
                        }
                        // The opacity state is on the slider's 0 to 100 scale and is divided by
                        // 100 before it is passed in with the modifier chain, so 75 becomes 0.75.
                        Box(
                            modifier = c_2.g(
                                Modifier
                                    .aspectRatio(ratio)
                                    .fillMaxSize()
                                    .clip(clipShape)
                                    .align(Alignment.Center),
                                (subtitle as MutableState<Float>).value / 100f
                            )
                        ) {
                            // remember keeps this integer state, which starts at 0, across
                            // recompositions of the preview box.
                            val imageState = remember { mutableStateOf(0) }
                            c_2.a(
                                Modifier.fillMaxSize(),
                                bitmapState.value,
                                onChange as MutableState<*>,
                                imageState,
                                false
                            )
                        }
                    }
                    // shape picker and opacity slider
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(150.dp)
                            .background(colors.panel, RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
                    ) {
                        Row(
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceEvenly,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // Only entries mapped to an icon get a button, so DEF_RATIO and any
                            // other unmapped entry are never offered here. A button shows as
                            // selected when its shape equals the current selection value.
                            for (shape in CropShape.entries) {
                                val icon = when (shape) {
                                    CropShape.CIRCLE -> R.drawable.ic_circle
                                    CropShape.RECTANGLE_ROUNDED -> R.drawable.ic_rect_rounded
                                    CropShape.RECTANGLE -> R.drawable.ic_rect
                                    else -> null
                                }
                                if (icon != null) {
                                    ShapeButton(
                                        null,
                                        icon,
                                        shape == selection.value as CropShape,
                                        { viewModel.selectShape(shape) }
                                    )
                                }
                            }
                        }
                        // The slider runs from 0 to 100 in steps of 1 and shows a null opacity as
                        // 0. Changes go only to viewModel.setOpacity, and the shown position is
                        // read back from viewModel.opacity, while the preview above reads its
                        // opacity from the subtitle state.
                        ValueSlider(
                            null,
                            0f,
                            100f,
                            1f,
                            viewModel.opacity.value ?: 0f,
                            { value -> viewModel.setOpacity(value) }
                        )
                        Spacer(modifier = Modifier.height(4.dp))
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Center,
                        ) {
                            Text(
                                text = stringResource(R.string.opacity),
                                color = colors.text,
                                fontWeight = FontWeight.Medium,
                            )
                            Spacer(modifier = Modifier.width(4.dp))
                            // The formatted label uses the same null-as-0 value as the slider, so
                            // the two always agree.
                            Text(
                                text = stringResource(R.string.slider_opacity, viewModel.opacity.value ?: 0f),
                                color = colors.text,
                                fontWeight = FontWeight.Medium,
                            )
                        }
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                }
            }
        }
    }
}
