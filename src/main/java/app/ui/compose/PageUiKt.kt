/*
 * Draws value sliders as a row of tick marks that can be dragged horizontally. LabeledSpacing lays
 * out a column with ProgressBar above a text label. ProgressBar turns min, max, step and value
 * into a tick count and a signed offset in steps from the centre, and PageIndicatorRow turns that
 * offset into pixels, 20 per step, in one FloatRef shared by a drag handler and a draw lambda.
 * drawScrollIndicator draws one tick with its edges faded, and currentPageColors takes colors from
 * PageColorsLocal or the color scheme. Each composable merges the caller's change flags with its
 * own comparisons, skips when every slot reads unchanged, and registers a restart block at the
 * end.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:JvmName("PageUiKt")

package app.ui.compose

import runtime.end
import app.scroll.ComposeContentLambda
import drawing.DrawScope
import drawing.drawLine
import drawing.drawSize
import font.FontWeight
import geometry.SizeMath
import graphics.ColorValues
import helpers.ComposeHelper
import kotlin.jvm.internal.Ref
import layout.BoxAlign
import layout.LayoutAlignments
import layout.SpacerComposable
import material.ColorScheme
import material.ColorSchemeLocal
import material.TextComposable
import node.ComposeNode
import runtime.ComposeUtils
import runtime.Composer
import runtime.ComposerEmpty
import runtime.ComposerImpl
import runtime.EmptyMarker
import runtime.ProvidableCompositionLocal
import app.sheet.LocalValueFactory
import ui.AlignmentCompanion
import ui.EmptyModifier
import ui.Modifier
import ui.ModifierFactory
import app.sidebyside.ui.AppUtils
import util.CursorUtil
import font.labelWeight
import graphics.withAlpha
import material.accentColor
import material.contentColor
import ui.INSTANCE

/**
 * Read by currentPageColors; when it yields null, colors are built from the color scheme instead.
 */
@JvmField
val PageColorsLocal = run {
    val factory = LocalValueFactory(3)
    val policy = EmptyMarker.structuralPolicy
    ProvidableCompositionLocal(factory, policy)
}

/**
 * Slider from [minValue] to [maxValue] in steps of [step], drawn as a row of ticks
 * centred between the two limits.
 */
fun ProgressBar(
    modifier: Modifier?,
    minValue: Float,
    maxValue: Float,
    step: Float,
    value: Float,
    contentLambda: (Any?) -> Any?,
    composer: Composer,
    changed: Int
) {
    val impl = composer as ComposerImpl
    impl.startRestartGroup(1008383752)
    // The modifier slot is set to 6 rather than compared; the five slots below add 32/16, 256/128,
    // 2048/1024, 16384/8192 and 131072/65536 for changed/unchanged.
    var dirty = changed or 6
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (impl.changed(minValue)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (impl.changed(maxValue)) 256 else 128)
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (impl.changed(step)) 2048 else 1024)
    }
    if ((0xe000 and changed) == 0) {
        dirty = dirty or (if (impl.changed(value)) 16384 else 8192)
    }
    if ((changed and 0x70000) == 0) {
        dirty = dirty or (if (impl.changedInstance(contentLambda)) 131072 else 65536)
    }
    val usedModifier: Modifier?
    if ((0x5b6db and dirty) == 74898 && impl.skipping) {
        // Reached when the masked flags equal 74898, which is 2 + 16 + 128 + 1024 + 8192 + 65536,
        // the unchanged value of every slot, and the composer is skipping; the restart block then
        // gets the modifier passed in.
        impl.skipToGroupEnd()
        usedModifier = modifier
    } else {
        val base = EmptyModifier.INSTANCE
        // Example: min 0, max 10, step 1 and value 7 give center 5, tickCount 5 and offsetSteps 2.
        val center = (maxValue + minValue) / 2.0f
        // Steps from the centre to one limit, truncated toward zero; it is passed on as the tick
        // count.
        val tickCount = ((maxValue - minValue) / 2 / step).toInt()
        // Signed distance of value from the centre in steps, possibly fractional; it becomes
        // PageIndicatorRow's currentPage.
        val offsetSteps = (value - center) / step
        impl.startReplaceGroup(924403316)
        // The mapper is rebuilt when contentLambda or step is flagged changed, or when the centre
        // differs from the last pass.
        val invalid = ((0x70000 and dirty) == 131072) or ((dirty and 0x1c00) == 2048) or impl.changed(center)
        var remembered = impl.rememberedValue()
        if (invalid || remembered === ComposerEmpty.marker) {
            remembered = ScaledFloatFunction(contentLambda, step, center)
            impl.updateRememberedValue(remembered)
        }
        val mapper = remembered as (Any?) -> Any?
        impl.end(false)
        // Only the modifier slot bits are forwarded, so PageIndicatorRow compares its other
        // arguments itself.
        PageIndicatorRow(base, tickCount, offsetSteps, mapper, impl, dirty and 0xe)
        usedModifier = base
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        // The restart block is built from the original arguments and changed flags.
        scope.updateScope(SliderComposeWrapper(usedModifier, minValue, maxValue, step, value, contentLambda, changed) as (androidx.compose.runtime.Composer, Int) -> Unit)
    }
}

/**
 * Horizontally draggable row of tick marks; the drag offset is kept in pixels, 20 per tick.
 */
fun PageIndicatorRow(
    modifier: Modifier,
    totalPages: Int,
    currentPage: Float,
    onPageTap: (Any?) -> Any?,
    composer: Composer,
    changed: Int
) {
    val impl = composer as ComposerImpl
    impl.startRestartGroup(1390954555)
    var dirty: Int
    // Each slot is compared only when the caller left it at 0; the unchanged values 2, 16, 128 and
    // 1024 sum to 1170, the skip pattern below.
    if ((changed and 0xe) == 0) {
        dirty = (if (impl.changed(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (impl.changed(totalPages)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (impl.changed(currentPage)) 256 else 128)
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (impl.changedInstance(onPageTap)) 2048 else 1024)
    }
    if ((dirty and 0x16db) == 1170 && impl.skipping) {
        impl.skipToGroupEnd()
    } else {
        val colors = currentPageColors(impl)
        impl.startReplaceGroup(924412166)
        // The limit is recomputed only when totalPages is flagged changed, not when currentPage
        // changes.
        val countChanged = if ((dirty and 0x70) == 32) 1 else 0
        var remembered = impl.rememberedValue()
        if (countChanged != 0 || remembered === ComposerEmpty.marker) {
            // Furthest drag offset; -1 when there are no ticks
            remembered = if (totalPages > 0) totalPages * 20.0f else -1.0f
            impl.updateRememberedValue(remembered)
        }
        // Example: totalPages 5 gives a limit of 100 px.
        val maxOffset = (remembered as Number).toFloat()
        impl.end(false)
        val offset = Ref.FloatRef()
        // One FloatRef is shared by the drag handler and the tick drawer and reset on every composition. For
        // example, currentPage 5 starts the offset at -100 px.
        offset.element = -currentPage * 20.0f
        // OverscrollDragLambda gets the shared offset, the limit and onPageTap; the result of
        // e_2.B is passed as the drag state in the modifier chain below.
        val dragState = com.bumptech.glide.e_2.B(OverscrollDragLambda(offset, maxOffset, onPageTap), impl)
        val local = ColorSchemeLocal.local
        (impl.consume(local) as ColorScheme).accentColor()
        (impl.consume(local) as ColorScheme).contentColor()
        // The spacer carries the whole slider: the drag state with horizontal orientation, and a
        // GradientDrawLambda that gets the same offset, the tick count and the colors.
        SpacerComposable.spacer(impl,
            androidx.compose.ui.draw.a_2.b(androidx.compose.foundation.gestures.a_2.c(androidx.compose.foundation.layout.c_2.i(androidx.compose.foundation.layout.c_2.e(modifier,
                1.0f), 40f), dragState, androidx.compose.foundation.gestures.Orientation.Horizontal, false, false, null, 60), GradientDrawLambda(offset, totalPages, colors)))
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(SliderValueWrapper(modifier, totalPages, currentPage, onPageTap, changed) as (androidx.compose.runtime.Composer, Int) -> Unit)
    }
}

/**
 * Spacing slider from -0.3 to 0.3 with a "Spacing" label below it.
 */
fun LabeledSpacing(
    modifier: Modifier?,
    value: Float,
    formatter: ((Any?) -> Any?)?,
    contentLambda: (Any?) -> Any?,
    composer: Composer,
    changed: Int
) {
    val impl = composer as ComposerImpl
    impl.startRestartGroup(-282709288)
    // Min, max and step are the constants -0.3, 0.3 and 0.01, compared like parameters; the text
    // "Spacing" takes the slot at 0x70000.
    var dirty = changed or 6
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (impl.changed(-0.3f)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (impl.changed(0.3f)) 256 else 128)
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (impl.changed(0.01f)) 2048 else 1024)
    }
    if ((changed and 0xe000) == 0) {
        dirty = dirty or (if (impl.changed(value)) 16384 else 8192)
    }
    // OR with 0x180000 fixes the slot at 0x380000 as unchanged, which the skip pattern needs.
    var flags = 0x180000 or (if ((changed and 0x70000) == 0) dirty or (if (impl.changed("Spacing")) 131072 else 65536) else dirty)
    // The lambda slot uses 8388608 for changed and 4194304 for unchanged.
    if ((0x1c00000 and changed) == 0) {
        flags = flags or (if (impl.changedInstance(contentLambda)) 8388608 else 4194304)
    }
    val usedModifier: Modifier?
    val usedFormatter: ((Any?) -> Any?)?
    if ((0x16db6db and flags) == 4793490 && impl.skipping) {
        // Reached when flags masked by 0x16db6db equal 4793490, which is 2 + 16 + 128 + 1024 +
        // 8192 + 65536 + 524288 + 4194304, the unchanged value of each of the eight slots, and the
        // composer is skipping.
        impl.skipToGroupEnd()
        usedModifier = modifier
        usedFormatter = formatter
    } else {
        val base = EmptyModifier.INSTANCE
        // The label text always comes from LambdaDispatcher(1). The formatter argument reaches the
        // restart block only when the body is skipped.
        usedFormatter = LambdaDispatcher(1)
        impl.startReplaceGroup(759349039)
        val valueChanged = if ((0xe000 and flags) == 16384) 1 else 0
        var remembered = impl.rememberedValue()
        // The label is remembered and rebuilt only when value is flagged changed; it is "Spacing "
        // followed by the dispatcher's result for value.
        if (valueChanged != 0 || remembered === ComposerEmpty.marker) {
            remembered = "Spacing " + usedFormatter.invoke(value)
            impl.updateRememberedValue(remembered)
        }
        val label = remembered as String
        impl.end(false)
        val alignment = AlignmentCompanion.labelAlignment
        val columnPolicy = BoxAlign.columnPolicy(LayoutAlignments.top, alignment, impl, 48)
        val keyHash = impl.compoundKeyHash
        val localMap = impl.currentCompositionLocalMap
        val materialized = ModifierFactory.materialize(impl, base)
        val factory = ComposeNode.nodeFactory
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(factory)
        } else {
            impl.useNode()
        }
        ComposeUtils.applyNodeValue(ComposeNode.measurePolicySetter, impl, columnPolicy)
        ComposeUtils.applyNodeValue(ComposeNode.localMapSetter, impl, localMap)
        val setKeyHash = ComposeNode.keyHashSetter
        if (impl.inserting || impl.rememberedValue() != keyHash) {
            ComposeHelper.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
        }
        ComposeUtils.applyNodeValue(ComposeNode.modifierSetter, impl, materialized)
        // Flags are translated for ProgressBar: 0xfff0 keeps the min, max, step and value slots,
        // and the lambda slot is shifted right by 6 into 0x70000; for example, changed 8388608
        // becomes 131072.
        ProgressBar(null, -0.3f, 0.3f, 0.01f, value, contentLambda, impl, (0xfff0 and flags) or ((flags shr 6) and 0x70000))
        SpacerComposable.spacer(impl, androidx.compose.foundation.layout.c_2.g(base, 4f))
        val fontSize = AppUtils.sp(13)
        val weight = FontWeight.labelWeight
        // The label uses 13 sp, the label weight and the scheme's content color.
        TextComposable.text(label, null, (impl.consume(ColorSchemeLocal.local) as ColorScheme).contentColor(), fontSize, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            null, impl, 199680, 0, 131026)
        // Closes the column node opened above.
        impl.end(true)
        usedModifier = base
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        // A restart after a composed body carries LambdaDispatcher(1) as the formatter, not the
        // formatter that was passed in.
        scope.updateScope(ComposeContentLambda(usedModifier, value, usedFormatter, contentLambda, changed, 1) as (androidx.compose.runtime.Composer, Int) -> Unit)
    }
}

/**
 * Draws one tick, fading it out within 200px of either edge.
 */
fun DrawScope.drawScrollIndicator(
    color: Long,
    tickIndex: Int,
    offset: Float,
    mirrored: Boolean,
    selected: Boolean
) {
    // Example: tickIndex 3, offset 100, mirrored, width 1000 gives position 40, fade 0.2 and alpha
    // 0.06 when not selected.
    val distance = tickIndex * 20.0f
    val position = (if (mirrored) -distance else distance) + offset
    // Within 200 px of the left edge, alpha rises linearly; for example, position 50 gives 0.25.
    val fadeIn = if (0.0f <= position && position <= 200.0f) position / 200.0f else 1.0f
    val fadeStart = SizeMath.width(drawSize()) - 200.0f
    // Within 200 px of the right edge, the right fade replaces the left one; for example, width
    // 1000 and position 900 give 0.5.
    val fade = if (position <= SizeMath.width(drawSize()) && fadeStart <= position) (SizeMath.width(drawSize()) - position) / 200.0f else fadeIn
    // Ticks outside 0..width get alpha 0, and unselected ticks are scaled to 30 percent. The 5 px
    // line runs up from the bottom to half the height when selected, and to 0.6 of it otherwise.
    DrawScope.drawLine(this, ColorValues.withAlpha((if (0.0f <= position && position <= SizeMath.width(drawSize())) fade else 0.0f) * (if (!selected) 0.3f else 1.0f), color),
        CursorUtil.offset((if (mirrored) -distance else distance) + offset, SizeMath.height(drawSize())),
        CursorUtil.offset((if (mirrored) -distance else distance) + offset, SizeMath.height(drawSize()) * (if (selected) 0.5f else 0.6f)), 5.0f)
}

/**
 * Colors from [PageColorsLocal], or built from the color scheme when none are provided.
 */
fun currentPageColors(composer: Composer): SliderColors {
    val impl = composer as ComposerImpl
    impl.startReplaceGroup(-1736403717)
    var colors = impl.consume(PageColorsLocal) as SliderColors?
    if (colors == null) {
        // The fallback sits in its own replace group, entered only when the local yields null.
        impl.startReplaceGroup(-1633538264)
        val local = ColorSchemeLocal.local
        val accent = (impl.consume(local) as ColorScheme).accentColor()
        val content = (impl.consume(local) as ColorScheme).contentColor()
        // Accent goes first and content second.
        colors = SliderColors(accent, content)
        impl.end(false)
    }
    impl.end(false)
    return colors
}
