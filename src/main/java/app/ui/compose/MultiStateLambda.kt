/*
 * Dispatches a one-argument callback by kind over one shared mutable state. Most kinds store the
 * argument, or a value computed from it, into the state, and a few read the state to decide what
 * to do. The drawing kinds draw content only while the state holds true, the lazy-list kind adds
 * four image items that share the same state, and other kinds configure a text layout builder or a
 * GIF view from the state. Each kind expects a specific argument type, and a mismatch fails at the
 * cast.
 */
package app.ui.compose

import android.net.Uri
import android.text.Layout
import android.text.StaticLayout
import blocks.ComposableBlock
import clip.ClipConfig
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.round
import views.setContent
import com.giphy.sdk.core.models.Media
import core.UnitValue
import functions.Callback1
import app.zoom.MatrixWrap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import app.stage.StageElement
import androidx.compose.ui.text.input.TextFieldValue
import geometry.packedValue
import geometry.unpack
import androidx.compose.runtime.MutableState
import com.giphy.sdk.ui.views.GifView

// One-argument callback shared by several screens; kind selects what is done with the state.
class MultiStateLambda(@JvmField val state: MutableState<Any?>, @JvmField val kind: Int) : Callback1 {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> run {
                val value = Offset.unpack((p1 as Offset).packedValue)
                state.value = value
            }
            1 -> {
                val drawScope = p1 as ContentDrawScope
                // Kinds 1, 17, 18 and 19 require the state to hold a Boolean. When it holds false,
                // drawContent is skipped and the content is hidden.
                if (state.value as Boolean) drawScope.drawContent()
            }
            2 -> {
                state.value = p1 as StageElement?
            }
            3 -> {
                state.value = p1 as String
            }
            4 -> {
                state.value = p1 as MatrixWrap
            }
            5 -> {
                val lazyRowScope = p1 as LazyListScope
                // Four items are added in this order, each wrapping one of ImageItem kinds 5 to 8
                // with the same state.
                lazyRowScope.item(content = ComposableBlock(-1161691635, ImageItem(state, 5), true) as @Composable LazyItemScope.() -> Unit)
                lazyRowScope.item(content = ComposableBlock(1181494916, ImageItem(state, 6), true) as @Composable LazyItemScope.() -> Unit)
                lazyRowScope.item(content = ComposableBlock(-624008379, ImageItem(state, 7), true) as @Composable LazyItemScope.() -> Unit)
                lazyRowScope.item(content = ComposableBlock(1865455622, ImageItem(state, 8), true) as @Composable LazyItemScope.() -> Unit)
            }
            // Kinds 6 and 8 scale a fraction by 10, so 0.5 gives 5.0.
            6 -> state.value = ((p1 as Float)) * 10.0f + 0.0f
            // Maps 0..1 onto -0.3..0.3: 0 gives -0.3, 0.5 gives 0.0 and 1 gives 0.3.
            7 -> state.value = (p1 as Float) * 0.6f + -0.3f
            8 -> state.value = ((p1 as Float)) * 10.0f + 0.0f
            // Converts the fraction to a whole percentage by truncation: 0.257 gives 25.7, which
            // is stored as 25.
            9 -> state.value = (((p1 as Float)) * 100).toInt()
            10 -> {
                val current = (state.value as Number).toInt()
                // the width sits in the upper 32 bits of the packed size
                val newX = (p1 as IntSize).width
                // The state is written only when the width changes, and it must already hold a
                // Number.
                if (current != newX) state.value = newX
            }
            11 -> {
                state.value = p1 as TextFieldValue
            }
            12 -> {
                val builder = p1 as StaticLayout.Builder
                builder.setAlignment(Layout.Alignment.ALIGN_CENTER)
                builder.setMaxLines(Integer.MAX_VALUE)
                builder.setIncludePad(false)
                // The state's number is truncated to an int before it is used as extra line
                // spacing with a multiplier of 1, so 4.7 gives 4.0.
                builder.setLineSpacing((state.value as Number).toInt().toFloat(), 1.0f)
            }
            13 -> {
                state.value = p1 as Float
            }
            // The GIF view gets the Media held in the state, which may be null.
            14 -> (p1 as GifView).setContent(state.value as Media?)
            15 -> {
                state.value = p1 as Float
            }
            16 -> {
                val amount = p1 as Float
                val type = (state.value as ClipConfig).type
                // A new ClipConfig keeps the old type and replaces the amount. The state must
                // already hold a ClipConfig.
                state.value = ClipConfig(type, amount)
            }
            17, 18, 19 -> {
                val drawScope = p1 as ContentDrawScope
                if (state.value as Boolean) drawScope.drawContent()
            }
            20 -> {
                state.value = p1 as Float
            }
            // Kind 21 ignores its argument and clears the flag.
            21 -> state.value = false
            22 -> {
                // Kind 22 stores this layout's position in its parent's coordinate space, rounded
                // to whole pixels.
                val coords = p1 as LayoutCoordinates
                val parent = coords.parentCoordinates
                // Without a parent the offset is zero before rounding.
                state.value = (if (parent != null) parent.localPositionOf(coords, Offset.Zero) else Offset.Zero).round()
            }
            else -> {
                // Every kind not listed above, including negative values and values above 22,
                // stores a Uri or null.
                state.value = p1 as Uri?
            }
        }
        return UnitValue.INSTANCE
    }
}
