/*
 * Builds a Compose panel for editing a path label on the stage, with three tabs picked by text
 * chips: a row of shapes, a size control and a letter-spacing control. The chosen tab is held in
 * modeState and the chosen shape id in valueState, and ValroRixContent remembers both, so the
 * shape highlight survives tab switches. Tapping a shape runs SelectModeAction, which writes the
 * id, loads the model's SVG path into the label and centres the label on the stage. Each slider
 * tab seeds its state from the label when it is shown and sends edits back through a callback that
 * sets textSize or letterSpacing.
 */
package app.valrorix

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bumptech.glide.g
import com.garlero.sidebyside.R

import controls.LabeledSpacing
import effects.ProvideContent

import app.stage.InputHandleMode
import app.stage.StageView

import app.stagelabel.StagePathLabel

/**
 * List order sets the on-screen order and does not follow the ids: index 1 holds id 4, so
 * selection is matched by id, not index. The Custom entry (id 0) has neither icon nor path.
 * FormsContent therefore draws it as a text chip, and SelectModeAction skips the path update for
 * it.
 */
val brushModels = arrayListOf(
    ValroRixModel(
        text = "Custom",
        id = 0,
    ),
    ValroRixModel(
        icon = R.drawable.ic_text_brush_heart,
        svgPathStr = "M7.69555 0C3.08251 0 0 3.78764 0 8.00338C0 11.9587 2.24617 15.3768 4.99243 18.0752C7.7387 20.7729 11.0164 22.7728 13.2652 23.9332C13.4404 24.0223 13.6478 24.0223 13.823 23.9332C16.0719 22.7726 19.3495 20.7727 22.0957 18.0752C24.842 15.3773 27.0881 11.9589 27.0881 8.00338C27.0881 3.78759 24.0056 0 19.3926 0C16.6731 0 14.8667 1.38668 13.544 3.26094C12.2213 1.38663 10.4146 0 7.69533 0H7.69555ZM7.69555 1.23118C10.3325 1.23118 11.7776 2.54679 13.015 4.61733C13.126 4.80392 13.327 4.91816 13.5441 4.91816C13.7611 4.91816 13.9621 4.80393 14.0731 4.61733C15.3106 2.54701 16.7556 1.23118 19.3926 1.23118C23.3413 1.23118 25.8568 4.37316 25.8568 8.00327C25.8568 11.489 23.8443 14.622 21.2298 17.1896C18.7107 19.664 15.7006 21.5462 13.5442 22.6823C11.3875 21.5462 8.37738 19.6642 5.85851 17.1896C3.24411 14.6215 1.23151 11.4888 1.23151 8.00327C1.23151 4.37322 3.74696 1.23118 7.69577 1.23118H7.69555Z",
        id = 4,
    ),
    ValroRixModel(
        icon = R.drawable.ic_text_brush_circle,
        svgPathStr = "M188 94C188 145.915 145.915 188 94 188C42.0852 188 0 145.915 0 94C0 42.0852 42.0852 0 94 0C145.915 0 188 42.0852 188 94Z",
        id = 1,
    ),
    ValroRixModel(
        icon = R.drawable.ic_text_brush_curvemany,
        svgPathStr = "M1 1.03412C1 1.03412 2.22202 0.964965 3 1.03412C7.20758 1.40813 7.78327 6.78364 12 7.03412C16.8141 7.32008 17.6774 1.03412 22.5 1.03412C27.3226 1.03412 28.1774 7.03412 33 7.03412C37.8226 7.03412 38.6774 1.03412 43.5 1.03412C48.3226 1.03412 49.2008 7.50857 54 7.03412C58.1585 6.62301 58.3415 1.44526 62.5 1.03415C63.2773 0.957313 64.5 1.03415 64.5 1.03415",
        id = 3,
    ),
    ValroRixModel(
        icon = R.drawable.ic_text_brush_curvedouble,
        svgPathStr = "M1 1C1 1 6.5 10.5 18 10.5C29.5 10.5 35 1 46 1.5C57 2 64.5 10.5 64.5 10.5",
        id = 2,
    ),
    ValroRixModel(
        icon = R.drawable.ic_text_brush_spiral,
        svgPathStr = "M12.6797 9.979C12.6797 9.979 11.4722 9.94817 10.9403 10.1936C10.1474 10.5596 9.68476 11.6058 9.67969 12.479C9.67082 14.004 11.1576 14.8845 12.6797 14.979C14.609 15.0988 16.1797 13.479 16.6797 11.979C17.7276 8.83534 14.1797 5.479 10.6797 5.979C7.03252 6.50003 4.94886 9.86776 5.67773 13.4791C6.36551 16.887 9.20557 18.8046 12.6777 18.9791C16.6981 19.1812 19.6365 16.3676 20.6777 12.4791C22.1459 6.99624 17.3479 1.77754 11.6797 1.47905C5.60674 1.15924 0.776992 6.91095 1.17969 12.979C1.53637 18.3537 4.93121 21.7589 10.1777 22.9791C16.0489 24.3446 21.6911 21.9702 24.1777 16.4791C25.1577 14.3152 25.1777 10.4791 25.1777 10.4791",
        id = 5,
    ),
)

@Composable
fun ValroRixContent(
    modifier: Modifier, labelState: State<StagePathLabel?>, stage: StageView
) {
    // -1 matches no model id, so no shape is highlighted until the first tap. It is kept here
    // rather than inside FormsContent, so the selection survives when the Forms tab leaves
    // composition.
    val valueState = remember { mutableStateOf(-1) }

    Column(modifier = modifier) {
        // Runs once for the panel; the label is restored when the panel leaves composition
        DisposableEffect(Unit) {
            onDispose {
                // labelState is read when the panel is disposed, so whichever label is current
                // then is set back to INPUT. If there is no label, nothing happens.
                labelState.value?.handleType = InputHandleMode.INPUT
            }
        }

        // Starts on the Forms tab each time the panel enters composition.
        val modeState = remember { mutableStateOf(EditMode.FORMS) }

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Bottom,
            horizontalArrangement = Arrangement.Center
        ) {
            OptionChip(
                "Forms",
                modeState.value == EditMode.FORMS,
                {
                    modeState.value = EditMode.FORMS
                })
            Spacer(modifier = Modifier.width(8.dp))
            // The Size chip maps to EditMode.BRUSH, whose branch below shows SizeSlider.
            OptionChip(
                "Size",
                modeState.value == EditMode.BRUSH,
                {
                    modeState.value = EditMode.BRUSH
                })
            Spacer(modifier = Modifier.width(8.dp))
            OptionChip(
                "Spacing",
                modeState.value == EditMode.SPACING,
                {
                    modeState.value = EditMode.SPACING
                })
        }
        // The fixed 70.dp height keeps the box the same size whether it shows the shape row or a
        // slider.
        Box(
            modifier = Modifier.fillMaxWidth().height(70.dp),
            contentAlignment = Alignment.Center
        ) {
            when (modeState.value) {
                EditMode.FORMS -> FormsContent(
                    modifier = Modifier.align(Alignment.Center),
                    valueState = valueState,
                    labelState = labelState,
                    stage = stage
                )

                EditMode.BRUSH -> SizeSlider(labelState)
                EditMode.SPACING -> SpacingSlider(labelState)
                // ERASER shows the same shape row as FORMS, but without the centring modifier.
                EditMode.ERASER -> FormsContent(
                    valueState = valueState,
                    labelState = labelState,
                    stage = stage
                )
            }
        }
    }
}

/**
 * enabled only picks the text colour, primary when selected. The chip stays clickable either way,
 * and onSelect runs on every tap.
 */
@Composable
fun OptionChip(text: String, enabled: Boolean, onSelect: () -> Unit) {
    Text(
        text = text, modifier = Modifier.padding(vertical = 4.dp)
            .clip(RoundedCornerShape(2.dp))
            .clickable(onClick = { onSelect() }).padding(4.dp),
        color = if (enabled) MaterialTheme.colorScheme.primary
        else MaterialTheme.colorScheme.onSurface,
        fontSize = 15.sp,
        fontWeight = FontWeight.Medium,
    )
}

@Composable
fun FormsContent(
    modifier: Modifier = Modifier,
    valueState: MutableState<Int>,
    labelState: State<StagePathLabel?>,
    stage: StageView,
) {
    // Each item compares valueState with its own model id to pick its background, content colour
    // and border together. Because the ids are unique, only the item whose id equals valueState is
    // drawn as selected.
    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        items(brushModels.size) { index ->
            val brushModel = brushModels[index]

            val bgColor: Color = if (valueState.value == brushModel.id) {
                MaterialTheme.colorScheme.secondary
            } else {
                Color.Unspecified
            }

            // An icon of 0 means there is no drawable. Only Custom has that here, so its painter
            // is null and the text-chip branch below is used.
            val painter = brushModel.icon.takeIf {
                it != 0
            }?.let { vector ->
                painterResource(vector)
            }

            val contentColor = if (valueState.value == brushModel.id) {
                contentColorFor(MaterialTheme.colorScheme.secondary)
            } else {
                Color.Unspecified
            }

            val borderStroke = if (valueState.value == brushModel.id) {
                BorderStroke(
                    width = 1.dp, color = MaterialTheme.colorScheme.outlineVariant
                )
            } else null

            // The border is added only for the selected item; all other items get a bare Modifier.
            IconButton(
                modifier = if (borderStroke != null) {
                    Modifier.border(borderStroke, MaterialTheme.shapes.small)
                } else Modifier,
                colors = IconButtonColors(
                    containerColor = bgColor,
                    contentColor = contentColor,
                    disabledContainerColor = Color.Unspecified,
                    disabledContentColor = Color.Unspecified
                ),
                onClick = SelectModeAction(valueState, brushModel.id, labelState, brushModel, stage),
            ) {
                if (painter != null) {
                    Icon(
                        painter = painter,
                        contentDescription = brushModel.text.takeIf {
                            it.isNotBlank()
                        },
                    )
                } else {
                    // A tap on this chip runs the same SelectModeAction as the button around it.
                    OptionChip(
                        text = brushModel.text,
                        onSelect = SelectModeAction(valueState, brushModel.id, labelState, brushModel, stage),
                        enabled = valueState.value == brushModel.id
                    )
                }
            }
        }
    }
}

@Composable
fun SizeSlider(labelState: State<StagePathLabel?>) {
    // Seeded once when the Size tab enters composition, from the label's textSize, or 128f if
    // there is no label. Switching to another tab and back reads the label again.
    val labelSize: MutableState<Float> = remember {
        mutableStateOf(
            labelState.value?.textSize ?: 128f
        )
    }

    // ProvideContent receives the current size and a callback that writes its argument into the
    // label's textSize. When there is no label, the write is skipped.
    ProvideContent(labelSize.value) {
        labelState.value?.textSize = it
    }

    g(labelSize)
}

@Composable
fun SpacingSlider(labelState: State<StagePathLabel?>) {
    // Seeded the same way as SizeSlider, falling back to a spacing of 0f when there is no label.
    val letterSpacing: MutableState<Float> = remember {
        mutableStateOf(
            value = labelState.value?.letterSpacing ?: 0f
        )
    }

    // The callback writes its argument into the label's letterSpacing and does nothing when there
    // is no label.
    ProvideContent(letterSpacing.value) {
        labelState.value?.letterSpacing = it
    }

    // Each change from the control is stored in letterSpacing. That recomposes this function and
    // hands the new value to ProvideContent above.
    LabeledSpacing(
        modifier = null,
        value = letterSpacing.value,
        valueRange = null,
    ) { spacing: Float ->
        letterSpacing.value = spacing
    }
}
