package texteditor

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import app.ui.compose.ColorState

/**
 * Draws the text's canvas behind the content: a rounded rect around [textSize] grown by
 * [canvasSize] (horizontal, vertical padding) on each side and moved by [canvasOffset], filled
 * with the canvas color and, when [borderWidth] > 0, outlined with the border color.
 */
fun Modifier.canvasBorders(
    canvasColorState: ColorState,
    borderColorState: ColorState,
    textSize: Size,
    canvasSize: Size,
    canvasOffset: Offset,
    cornerRadius: CornerRadius,
    borderWidth: Float,
): Modifier = drawBehind {
    val topLeft = Offset(
        (size.width - textSize.width) / 2f - canvasSize.width + canvasOffset.x,
        (size.height - textSize.height) / 2f - canvasSize.height + canvasOffset.y,
    )
    val rectSize = Size(textSize.width + 2 * canvasSize.width, textSize.height + 2 * canvasSize.height)
    val canvas = canvasColorState.getColor()
    drawRoundRect(Color(canvas.color).copy(alpha = canvasColorState.getAlpha()), topLeft, rectSize, cornerRadius)
    if (borderWidth > 0f) {
        val border = borderColorState.getColor()
        drawRoundRect(
            Color(border.color).copy(alpha = borderColorState.getAlpha()),
            topLeft,
            rectSize,
            cornerRadius,
            Stroke(borderWidth),
        )
    }
}
