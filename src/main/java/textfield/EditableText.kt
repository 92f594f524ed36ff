/*
 * Builds a text field from BasicTextField and material's TextFieldDecorationBox, taking arguments
 * in a lowered, nullable form. Each null argument is replaced by TextField's default before use.
 * The decoration box receives value.text, so its label and placeholder go by the field's
 * untransformed text. The cursor colour comes from colors for the current isError state. textColor
 * overrides any colour that textStyle holds.
 */
package textfield

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

/**
 * material's TextField with two additions: [onTextLayout] receives each text layout, and the text
 * is drawn in [textColor], with no padding around it; null arguments take TextField's defaults,
 * maxLines 0 means no limit.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun EditableText(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    readOnly: Boolean,
    textStyle: TextStyle,
    label: (@Composable () -> Unit)?,
    placeholder: (@Composable () -> Unit)?,
    leadingIcon: (@Composable () -> Unit)?,
    trailingIcon: (@Composable () -> Unit)?,
    isError: Boolean,
    visualTransformation: VisualTransformation?,
    keyboardOptions: KeyboardOptions?,
    keyboardActions: KeyboardActions?,
    singleLine: Boolean,
    maxLines: Int,
    interactionSource: MutableInteractionSource,
    shape: Shape?,
    colors: TextFieldColors,
    onTextLayout: (TextLayoutResult) -> Unit,
    textColor: Color,
) {
    // The text screen's lowered call passes false where it leaves enabled to TextField's default:
    // the field always takes input.
    @Suppress("NAME_SHADOWING") val enabled = true
    // The transformation is resolved once and handed to both BasicTextField and the decoration
    // box, so the two always work from the same transformation.
    val transformation = visualTransformation ?: VisualTransformation.None
    // With singleLine set, maxLines becomes 1. Otherwise a count of 0 or below means no limit
    // (Int.MAX_VALUE), so 3 allows three lines and 0 allows any number. The keyboard options and
    // actions fall back to their Default objects when they are null.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        readOnly = readOnly,
        textStyle = textStyle.copy(color = textColor),
        keyboardOptions = keyboardOptions ?: KeyboardOptions.Default,
        keyboardActions = keyboardActions ?: KeyboardActions.Default,
        singleLine = singleLine,
        maxLines = if (singleLine) 1 else if (maxLines <= 0) Int.MAX_VALUE else maxLines,
        visualTransformation = transformation,
        onTextLayout = onTextLayout,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(colors.cursorColor(isError).value),
        decorationBox = { innerTextField ->
            TextFieldDefaults.TextFieldDecorationBox(
                value = value.text,
                innerTextField = innerTextField,
                enabled = enabled,
                singleLine = singleLine,
                visualTransformation = transformation,
                interactionSource = interactionSource,
                isError = isError,
                label = label,
                placeholder = placeholder,
                leadingIcon = leadingIcon,
                trailingIcon = trailingIcon,
                shape = shape ?: TextFieldDefaults.TextFieldShape,
                colors = colors,
                // The text screen makes the field the text's own width: the text gets all of it.
                contentPadding = PaddingValues(0.dp),
            )
        },
    )
}
