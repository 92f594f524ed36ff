package elements

import android.graphics.Paint
import androidx.compose.ui.geometry.Offset
import app.model.ColorPalette
import app.stage.PaddingValues
import app.stagelabel.ShaderCallback
import app.stagelabel.StagePathLabel
import stage.CanvasBounds

/** The stage's text element: the label that the text editor edits. */
typealias TextElement = StagePathLabel

// The text editor's properties of the label (com.bumptech.glide.J sets them), each applied the
// way the label's own setters do it (ShaderCallback's kinds).

/** The fill color (its color and gradient end; the opacity stays). */
var StagePathLabel.fillColor: ColorPalette
    get() = ColorPalette(fillStyle.color, fillStyle.toColor)
    set(value) { ShaderCallback(this, 2).invoke(value) }

/** The fill opacity. */
var StagePathLabel.fillAlpha: Float
    get() = fillStyle.opacity
    set(value) { ShaderCallback(this, 4).invoke(value) }

/** The stroke color. */
var StagePathLabel.strokeColor: ColorPalette
    get() = ColorPalette(strokeStyle.color, strokeStyle.toColor)
    set(value) { ShaderCallback(this, 5).invoke(value) }

/** The stroke opacity. */
var StagePathLabel.strokeAlpha: Float
    get() = strokeStyle.opacity
    set(value) { ShaderCallback(this, 6).invoke(value) }

/** The background color. */
var StagePathLabel.backgroundColor: ColorPalette
    get() = ColorPalette(backgroundStyle.color, backgroundStyle.toColor)
    set(value) { ShaderCallback(this, 7).invoke(value) }

/** The background opacity. */
var StagePathLabel.backgroundAlpha: Float
    get() = backgroundStyle.opacity
    set(value) { ShaderCallback(this, 8).invoke(value) }

/** The border color. */
var StagePathLabel.borderColor: ColorPalette
    get() = ColorPalette(borderStyle.color, borderStyle.toColor)
    set(value) { ShaderCallback(this, 10).invoke(value) }

/** The border opacity. */
var StagePathLabel.borderAlpha: Float
    get() = borderStyle.opacity
    set(value) { ShaderCallback(this, 11).invoke(value) }

/** The text alignment. */
var StagePathLabel.align: Paint.Align
    get() = textAlign
    set(value) { textAlign = value }

/** The canvas around the text: horizontal padding (width) and vertical padding (height). */
var StagePathLabel.canvasBounds: CanvasBounds
    get() = CanvasBounds(padding.left, padding.top)
    set(value) { ShaderCallback(this, 13).invoke(PaddingValues(value.width, value.height, value.width, value.height)) }

/** The canvas' offset behind the text. */
var StagePathLabel.canvasOffset: Offset
    get() = offset
    set(value) { ShaderCallback(this, 14).invoke(value) }

/** The canvas' corner radius. */
var StagePathLabel.cornerRadius: Float
    get() = cornerRadius2
    set(value) { ShaderCallback(this, 3).invoke(value) }
