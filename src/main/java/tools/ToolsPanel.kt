/*
 * Builds the text editor's tool area: a horizontally scrolling tab for every ToolPanel, and below
 * it a vertically scrolling column with the open panel's controls. Which panel is open is local
 * state, seeded from [panel]. Each control reads one of the states passed in and writes new values
 * straight back, so the editor sees each change as it is made. Fonts come from a FontsVM and are
 * fetched on tap, colors from ColorPalette.palettes, and the path panel follows the label selected
 * in a TextEditVM.
 */
package tools

import android.graphics.Paint
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.model.ColorPalette
import app.ui.compose.ColorState
import app.ui.compose.GradientSettings
import app.ui.compose.SliderStates
import components.ValueSlider
import fonts.FontInfo
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.stage.StageView
import app.valrorix.ValroRixContent
import com.garlero.textedit.TextEditVM
import com.ixnerex.fontly.FontsVM
import kotlinx.coroutines.launch
import textedit.ui.PresetStyles
import textedit.ui.TemplateItemContent
import textedit.ui.TextTemplate
import java.io.File

/**
 * The text editor's tool panels: a row of tabs (a tab opens its panel and goes to [onToolSelected])
 * and the controls of the open panel ([panel] at first; none: only the tabs), each writing straight
 * into the editor's states.
 */
@Composable
fun ToolsPanel(
    modifier: Modifier,
    panel: ToolPanel?,
    fillColorState: ColorState,
    strokeColorState: ColorState,
    backgroundColorState: ColorState,
    canvasState: SliderStates,
    borderColorState: ColorState,
    borderWidthState: MutableState<Float>,
    shadowColorState: ColorState,
    shadowSettings: GradientSettings,
    letterSpacingState: MutableState<Float>,
    lineSpacingState: MutableState<Int>,
    strokeWidthState: MutableState<Float>,
    alignState: MutableState<Paint.Align>,
    onToolSelected: (ToolPanel) -> Unit,
    onFontSelected: (FontInfo) -> Unit,
    onAddText: () -> Unit,
    fontsLoading: Boolean,
    selectedFont: FontInfo,
    isPro: Boolean,
    extra: Any?,
) {
    // The open panel: the one given, or else the tab last chosen here.
    val open = remember(panel) { mutableStateOf(panel) }
    // The TextEditVM belongs to the view tree's ViewModelStoreOwner, so it is the same instance
    // other code gets from that owner. checkNotNull throws if the view has no owner. The label is
    // read only by the path panel.
    val label by viewModel<TextEditVM>(viewModelStoreOwner = checkNotNull(LocalView.current.findViewTreeViewModelStoreOwner())).selectedLabelFlow.collectAsState()
    Column(modifier) {
        Row(Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 8.dp)) {
            for (tool in ToolPanel.values()) {
                // Because open is remembered with panel as its key, a new [panel] from the caller
                // replaces the tab chosen here. If the same panel comes in again, the local choice
                // is kept.
                TextButton(onClick = { open.value = tool; onToolSelected(tool) }) {
                    // The open tab's title is drawn in the primary color, the others in onSurface.
                    Text(
                        stringResource(tool.titleRes),
                        color = if (tool == open.value) MaterialTheme.colors.primary else MaterialTheme.colors.onSurface,
                    )
                }
            }
        }
        // Panels taller than the area scroll vertically. The templates row inside scrolls
        // horizontally on its own.
        Column(Modifier.verticalScroll(rememberScrollState()).padding(horizontal = 16.dp)) {
            when (open.value) {
                ToolPanel.FONTS -> FontList(fontsLoading, selectedFont, isPro, onFontSelected, onAddText)
                ToolPanel.COLORS -> ColorControls(fillColorState)
                ToolPanel.STROKE -> {
                    ColorControls(strokeColorState)
                    // Stroke width runs from 0 to 20.
                    ValueSlider(null, 0f, 20f, 0.5f, strokeWidthState.value) { strokeWidthState.value = it }
                }
                ToolPanel.SHADOW -> {
                    ColorControls(shadowColorState)
                    // Both shadow values are read through a Number cast, so a state holding
                    // anything else throws ClassCastException. The slider writes Floats back.
                    ValueSlider(null, 0f, 25f, 0.5f, (shadowSettings.strokeWidth.value as Number).toFloat()) { shadowSettings.strokeWidth.value = it }
                    ValueSlider(null, 0f, 50f, 1f, (shadowSettings.radius.value as Number).toFloat()) { shadowSettings.radius.value = it }
                    // The shadow angle goes through getAngle and setAngle, over 0 to 360.
                    ValueSlider(null, 0f, 360f, 1f, shadowSettings.getAngle()) { shadowSettings.setAngle(it) }
                }
                ToolPanel.BACKGROUND -> ColorControls(backgroundColorState)
                ToolPanel.CANVAS -> {
                    // The end and mid values run from 0 to 100 and the start value from 0 to 60.
                    FloatSlider(canvasState.endValue, 0f, 100f)
                    FloatSlider(canvasState.midValue, 0f, 100f)
                    FloatSlider(canvasState.startValue, 0f, 60f)
                    // Offsets are symmetric, from -60 to 60, so 0 means no shift.
                    FloatSlider(canvasState.offsetX, -60f, 60f)
                    FloatSlider(canvasState.offsetY, -60f, 60f)
                }
                ToolPanel.BORDER -> {
                    ColorControls(borderColorState)
                    ValueSlider(null, 0f, 20f, 0.5f, borderWidthState.value) { borderWidthState.value = it }
                }
                ToolPanel.SPACING -> {
                    // Letter spacing can go slightly negative, from -0.1 to 0.5.
                    ValueSlider(null, -0.1f, 0.5f, 0f, letterSpacingState.value) { letterSpacingState.value = it }
                    // Line spacing is an Int state, so the slider's Float is truncated: 12.7
                    // stores 12.
                    ValueSlider(null, 0f, 100f, 1f, lineSpacingState.value.toFloat()) { lineSpacingState.value = it.toInt() }
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // The buttons are labelled with the enum names (LEFT, CENTER, RIGHT), not
                        // string resources. The current alignment is drawn in the primary color.
                        for (align in listOf(Paint.Align.LEFT, Paint.Align.CENTER, Paint.Align.RIGHT)) {
                            TextButton(onClick = { alignState.value = align }) {
                                Text(align.name, color = if (alignState.value == align) MaterialTheme.colors.primary else MaterialTheme.colors.onSurface)
                            }
                        }
                    }
                }
                // A template sets the text, background, stroke and shadow colours, the stroke width
                // and the shadow, and clears the border.
                ToolPanel.TEMPLATES -> Row(Modifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    // Each preset is cast to TextTemplate, so a preset of another type throws
                    // here.
                    for (template in PresetStyles.presets) {
                        TemplateItemContent(template as TextTemplate, fillColorState, backgroundColorState, strokeColorState, strokeWidthState, shadowColorState, shadowSettings, borderColorState)
                    }
                }
                // Text on a path: the shapes bend the edited label (its size and spacing too).
                ToolPanel.PATH -> ValroRixContent(Modifier, rememberUpdatedState(label), remember { StageView() })
                // With no open panel only the tab row shows.
                null -> {}
            }
        }
    }
}

/**
 * The fonts of the content server: a tap downloads the font's file (once) and hands it to
 * [onFontSelected]; a premium font only while [isPro]. The selected font is highlighted.
 */
@Composable
private fun FontList(fontsLoading: Boolean, selectedFont: FontInfo, isPro: Boolean, onFontSelected: (FontInfo) -> Unit, onAddText: () -> Unit) {
    // FontsVM comes from Hilt with the default owner, unlike the TextEditVM above.
    val fontsVM = hiltViewModel<FontsVM>()
    val fonts by fontsVM.sortedFonts.collectAsState()
    val scope = rememberCoroutineScope()
    // True while a tapped font's file is being fetched. The spinner also shows while the caller
    // reports fontsLoading.
    var loading by remember { mutableStateOf(false) }
    // Holds the path of the picked font file. It resets to selectedFont's name whenever
    // selectedFont changes.
    var picked by remember(selectedFont) { mutableStateOf(selectedFont.name) }
    Row(Modifier.horizontalScroll(rememberScrollState()), verticalAlignment = Alignment.CenterVertically) {
        if (fontsLoading || loading) CircularProgressIndicator(Modifier.size(24.dp))
        for (font in fonts) {
            // A font counts as selected when the file name without its extension is font_ plus its
            // id: /x/font_42.ttf matches id 42.
            val selected = File(picked).nameWithoutExtension == "font_${font.id}"
            // A font whose isLocal is true can be tapped only while isPro. Other fonts can always
            // be tapped.
            TextButton(enabled = isPro || !font.isLocal, onClick = {
                loading = true
                scope.launch {
                    // This suspends until getFontFile returns. The spinner is cleared whether or
                    // not a file came back.
                    val file = fontsVM.getFontFile(font.id)
                    loading = false
                    // A null file leaves the selection and the caller untouched.
                    if (file != null) {
                        picked = file.absolutePath
                        // The font is passed on as its absolute file path plus its isLocal flag.
                        onFontSelected(FontInfo(file.absolutePath, font.isLocal))
                    }
                }
            }) {
                Text(font.title, color = if (selected) MaterialTheme.colors.primary else MaterialTheme.colors.onSurface)
            }
        }
        // The + button after the fonts only calls onAddText.
        TextButton(onClick = onAddText) { Text("+") }
    }
}

/** The palette row of a color state and its opacity slider. */
@Composable
private fun ColorControls(state: ColorState) {
    // There is one circle per palette, in a horizontally scrolling row.
    Row(Modifier.horizontalScroll(rememberScrollState()).padding(vertical = 8.dp), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        for (palette in ColorPalette.palettes) {
            // A palette with toColor gets a two-color gradient. One without it gets a gradient
            // from its color to itself, which draws as a solid fill.
            val brush = palette.toColor?.let { Brush.linearGradient(listOf(Color(palette.color), Color(it))) }
                ?: Brush.linearGradient(listOf(Color(palette.color), Color(palette.color)))
            // The selected palette gets a 2 dp border in the primary color. Others get a 0 dp
            // border.
            Box(
                Modifier.size(30.dp).clip(CircleShape).background(brush)
                    .border(if (state.isSelected(palette)) 2.dp else 0.dp, MaterialTheme.colors.primary, CircleShape)
                    .clickable { state.select(palette) },
            )
        }
    }
    // Opacity runs from 0 to 1 through the state's getAlpha and setAlpha.
    ValueSlider(null, 0f, 1f, 0f, state.getAlpha()) { state.setAlpha(it) }
}

/** A slider over a raw Float state of the canvas. */
@Composable
private fun FloatSlider(state: MutableState<Any?>, min: Float, max: Float) {
    // The state holds Any?. It is read through a Number cast and given a Float on change.
    ValueSlider(null, min, max, 1f, (state.value as Number).toFloat()) { state.value = it }
}
