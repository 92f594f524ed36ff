package app.ui.compose

class ShimmerBoxContent(
    private val modifier: Modifier2,
    private val padding: Float,
    private val columns: GridColumns,
    private val width: Float,
) :
    ThreeArgFunction {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val boxScope = p1 as BoxScope
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // When the caller left the bits under 0xE clear, the composer is asked whether boxScope
        // changed. It sets 4 if it did, 2 otherwise.
        val dirty = if ((changed and 0xE) == 0) {
            changed or (if (composer.changed(boxScope)) 4 else 2)
        } else changed
        if ((dirty and 0x5B) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val colorScheme = arrayOfNulls<ColorValues>(3)
            val density = composer.consume(LocalDensity) as Density
            // Width minus padding on both sides. For example, maxWidth 360 dp with padding 16
            // gives 328 dp before conversion to px.
            val availableSpace = boxScope.maxWidth - 2 * padding
            val xAnimateOffset =
                density.toPx(availableSpace)
            val yAnimateWidth =
                (composer.consume(LocalDensity) as Density).toPx(width - padding)
            // Lightness is 20% of the card width in px. For example, width 100 dp with padding 16
            // at density 2 gives 168 px, so lightness is 33.6 px. The same value becomes the card
            // spacing in the grid.
            val lightness = 0.2F * yAnimateWidth
            val transition = rememberInfiniteTransition("infiniteTransition", composer, 0)
            val slowAnimationSpec = TweenSpec<Float>(
                durationMillis = 1300,
                delayMillis = 300,
                easing = LinearEasing
            )
            val repeatingAnimSpec = infiniteRepeatable(
                animation = slowAnimationSpec,
                repeatMode = RepeatMode.Restart
            )
            // Both animations share one infinite transition. Each targets its pixel extent plus
            // lightness. With a 300 ms delay and a 1300 ms tween restarting each time, one cycle
            // lasts 1600 ms.
            val cardColors = animateFloatTo(
                transition = transition,
                targetValue = xAnimateOffset + lightness,
                animationSpec = repeatingAnimSpec,
                label = "xCardShimmer",
                composer = composer,
                changed = 28728,
                packedValue = 0
            )
            val cardColors2 = animateFloatTo(
                transition = transition,
                targetValue = yAnimateWidth + lightness,
                animationSpec = infiniteRepeatable(
                    animation = TweenSpec<Float>(
                        durationMillis = 1300,
                        delayMillis = 300,
                        easing = LinearEasing
                    ),
                    repeatMode = RepeatMode.Restart
                ),
                label = "yCardShimmer",
                composer = composer,
                changed = 28728,
                packedValue = 0
            )
            // Three gradient stops of onSurface at alpha 1.0, 0.1 and 1.0. Only the middle stop is
            // faint.
            colorScheme[0] =
                ColorValues(ColorValues.withAlpha(1.0f, (composer.consume(LocalColorScheme) as ColorScheme).onSurface))
            colorScheme[1] =
                ColorValues(ColorValues.withAlpha(0.1f, (composer.consume(LocalColorScheme) as ColorScheme).onSurface))
            colorScheme[2] =
                ColorValues(ColorValues.withAlpha(1.0f, (composer.consume(LocalColorScheme) as ColorScheme).onSurface))
            val fallbackColorValues = listOf(*colorScheme)
            // Scrolling is disabled, and the same padding is used for content insets and for both
            // arrangements.
            LazyGrid(
                columns = columns,
                modifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
                state = null,
                contentPadding = PaddingValuesImpl(padding, padding, padding, padding),
                reverseLayout = false,
                verticalArrangement = LayoutAlignments.spacedBy(padding),
                horizontalArrangement = LayoutAlignments.spacedBy(padding),
                flingBehavior = null,
                userScrollEnabled = false,
                content = ShimmerGridBuilder(
                    colors = fallbackColorValues,
                    xCardShimmer = cardColors,
                    yCardShimmer = cardColors2,
                    fps = lightness,
                    kind = 0
                ),
                composer = composer,
                changed = 0,
                packedValue = 404
            )
        }
        return Unit
    }
}
