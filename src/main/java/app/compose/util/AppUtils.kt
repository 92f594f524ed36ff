@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.util

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.compose.BoxConstraintsContent
import app.compose.TextComposable
import app.editor.ui.ComposableRestartLambda
import app.stage.ElementColorModel
import app.stagelabel.ElementColorSerializable
import kotlin.enums.EnumEntries
import resource.FileLoadListener
import stage.background.BackgroundSerializable
import stage.background.StageBackgroundElement

/**
 * Conversions between the editor's models and their stored forms, and small shared helpers.
 */
object AppUtils {
    /** The stored form of a colour model. */
    @JvmStatic
    fun toRemoteColor(model: ElementColorModel): ElementColorSerializable =
        ElementColorSerializable(model.color, model.toColor, model.opacity)

    /** The colour model of a stored colour. */
    @JvmStatic
    fun toColorModel(color: ElementColorSerializable): ElementColorModel =
        ElementColorModel(color.color, color.toColor, color.opacity)

    /** The entries list of an enum class, built from its values() array (for Java enums). */
    @JvmStatic
    fun <E : Enum<E>> enumEntries(values: Array<E>): EnumEntries<E> = kotlin.enums.enumEntries(values)

    /** A layout size in pixels as a floating-point size. */
    @JvmStatic
    fun toSize(size: IntSize): Size = Size(size.width.toFloat(), size.height.toFloat())

    /**
     * Text that shrinks to fit, lowered: in a BoxWithConstraints the style's font size is lowered
     * step by step until the text fits the width or reaches minFontSize (BoxConstraintsContent).
     * Defaults: bit 0 leaves out the modifier.
     */
    @JvmStatic
    fun drawStyledText(
        modifier: Modifier?,
        text: String,
        style: TextStyle,
        color: Long,
        debug: Boolean,
        fontSize: Long,
        minFontSize: Long,
        textAlign: TextAlign,
        fontWeight: FontWeight?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val group = composer.startRestartGroup(0x2f52)
        val usedModifier = if (defaults and 1 != 0) Modifier else modifier!!
        val body: @Composable () -> Unit = {
            BoxWithConstraints(usedModifier) {
                BoxConstraintsContent(debug, style, text, color, fontSize, fontWeight, textAlign, minFontSize).invoke(this)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(group, 0)
        group.endRestartGroup()?.updateScope(
            TextComposable(usedModifier, text, style, color, debug, fontSize, minFontSize, textAlign, fontWeight, changed, defaults),
        )
    }

    /**
     * A row of chips, one per constant of the enum that [state] holds; the chip of the held
     * value is selected and a tap stores its constant in the state. Lowered.
     */
    @JvmStatic
    fun backgroundModeSwitcher(state: MutableState<Any?>, composer: Composer, changed: Int) {
        val group = composer.startRestartGroup(0x2f53)
        val body: @Composable () -> Unit = {
            val current = state.value as? Enum<*>
            val modes = current?.declaringJavaClass?.enumConstants.orEmpty()
            Row(Modifier.padding(8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                for (mode in modes) {
                    FilterChip(
                        selected = mode == current,
                        onClick = { state.value = mode },
                        label = { Text(mode.name) },
                    )
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(group, 0)
        group.endRestartGroup()?.updateScope(ComposableRestartLambda(state, changed, 1))
    }

    /**
     * Rebuilds a stored stage background: the image at its url (loaded through drawableLoader),
     * or else a picture of its colour (a gradient when it has a second colour), as a
     * StageBackgroundElement with the stored transform; completion gets the description and the
     * element once it is ready (never, when the image cannot be loaded).
     */
    @JvmStatic
    fun loadDataDrawable(
        serialized: BackgroundSerializable,
        res: Resources,
        drawableLoader: FileLoadListener,
        completion: (BackgroundSerializable, StageBackgroundElement) -> Unit,
    ) {
        fun finish(drawable: Drawable) {
            val element = StageBackgroundElement(drawable, drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
            serialized.element?.let { element.applyData(it.basic) }
            completion(serialized, element)
        }
        val url = serialized.url
        if (!url.isNullOrEmpty()) {
            drawableLoader.load(url, { }, { bitmap -> finish(BitmapDrawable(res, bitmap)) })
            return
        }
        val color = serialized.color
        val size = 256
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val paint = Paint()
        val toColor = color.toColor
        if (toColor != null) {
            paint.shader = LinearGradient(0f, 0f, size.toFloat(), 0f, color.color, toColor, Shader.TileMode.CLAMP)
        } else {
            paint.color = color.color
        }
        paint.alpha = (color.opacity.coerceIn(0f, 1f) * 255).toInt()
        Canvas(bitmap).drawRect(0f, 0f, size.toFloat(), size.toFloat(), paint)
        finish(BitmapDrawable(res, bitmap))
    }
}
