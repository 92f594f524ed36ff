package app.ui.compose

import android.net.Uri
import android.text.Layout
import android.text.StaticLayout
import blocks.ComposableBlock
import clip.ClipConfig
import content.GiphyContent
import coords.NodeCoordinates
import core.UnitValue
import functions.Callback1
import geometry.DensityFactor
import kit.UiKit
import lists.LazyScope
import app.zoom.MatrixWrap
import node.ContentDrawer
import runtime.MutableValueState
import app.stage.StageElement
import text.EditValue
import units.OffsetValue
import units.SizeValue
import views.MediaView
import geometry.packedValue
import geometry.unpack

// One-argument callback shared by several screens; kind selects what is done with the state.
class MultiStateLambda(@JvmField val state: MutableValueState, @JvmField val kind: Int) : Callback1 {
    /**
     * The type of p1 depends on kind, and a mismatched pairing throws ClassCastException. The
     * result is always UnitValue.INSTANCE, even for kinds that only read the state.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> run {
                // This replaces the stored value rather than adding to it. A later drag step adds
                // its deltas on top.
                val value = DensityFactor.unpack((p1 as DensityFactor).packedValue)
                val local = SliderDrag.local
                state.value = value
            }
            1 -> {
                val drawScope = p1 as ContentDrawer
                // Content is drawn only while the state holds true. A null or non-Boolean state
                // throws.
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
                val lazyRowScope = p1 as LazyScope
                // Adds four fixed items in this order, each an ImageItem over the same state with
                // kinds 5 to 8.
                LazyScope.item(lazyRowScope, null, ComposableBlock(-1161691635, ImageItem(state, 5), true), 3)
                LazyScope.item(lazyRowScope, null, ComposableBlock(1181494916, ImageItem(state, 6), true), 3)
                LazyScope.item(lazyRowScope, null, ComposableBlock(-624008379, ImageItem(state, 7), true), 3)
                LazyScope.item(lazyRowScope, null, ComposableBlock(1865455622, ImageItem(state, 8), true), 3)
            }
            // Scales by 10, so 0.5 becomes 5.0.
            6 -> state.value = ((p1 as Float)) * 10.0f + 0.0f
            // Maps the input linearly: 0 becomes -0.3, 0.5 becomes 0.0 and 1 becomes 0.3.
            7 -> state.value = (p1 as Float) * 0.6f + -0.3f
            8 -> state.value = ((p1 as Float)) * 10.0f + 0.0f
            // toInt truncates toward zero, so 0.256 becomes 25.
            9 -> state.value = (((p1 as Float)) * 100).toInt()
            10 -> {
                val current = (state.value as Number).toInt()
                // the width sits in the upper 32 bits of the packed size
                val newX = ((p1 as SizeValue).packedValue shr 32).toInt()
                // The write is skipped when the width is unchanged. For a packed value of
                // 0x00000064_00000032 the width is 100.
                if (current != newX) state.value = newX
            }
            11 -> {
                state.value = p1 as EditValue
            }
            12 -> {
                val builder = p1 as StaticLayout.Builder
                builder.setAlignment(Layout.Alignment.ALIGN_CENTER)
                builder.setMaxLines(Integer.MAX_VALUE)
                builder.setIncludePad(false)
                // The state value is truncated to an Int before becoming the extra spacing. A
                // multiplier of 1.0 leaves the font's own spacing unscaled.
                builder.setLineSpacing((state.value as Number).toInt().toFloat(), 1.0f)
            }
            13 -> {
                state.value = p1 as Float
            }
            14 -> (p1 as MediaView).setContent(state.value as GiphyContent?)
            15 -> {
                state.value = p1 as Float
            }
            16 -> {
                val amount = p1 as Float
                val type = (state.value as ClipConfig).type
                // A new ClipConfig replaces the old one, keeping its type and taking the new
                // amount.
                state.value = ClipConfig(type, amount)
            }
            17, 18, 19 -> {
                val drawScope = p1 as ContentDrawer
                if (state.value as Boolean) drawScope.drawContent()
            }
            20 -> {
                state.value = p1 as Float
            }
            21 -> state.value = false
            22 -> {
                val coords = p1 as NodeCoordinates
                val parent = coords.parentCoordinates()
                // Without a parent the offset is 0L before rounding.
                val packed = UiKit.roundToOffset(if (parent != null) parent.positionOf(coords, 0L) else 0L)
                state.value = OffsetValue(packed)
            }
            else -> {
                // Every other kind, including negative ones, expects a nullable Uri.
                state.value = p1 as Uri?
            }
        }
        return UnitValue.INSTANCE
    }
}
