/*
 * Composes a non-scrolling grid of placeholder cards whose shimmer comes from two endlessly
 * repeating float animations. The box width, padding, width and density set the two animation
 * targets. The theme's onSurface color at three alphas forms the color list. Everything is handed
 * to ShimmerGridBuilder with kind 0, which fills the grid with ShimmerCardItem cells that read the
 * animated values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.compose

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
class ShimmerBoxContent(
    private val modifier: Modifier,
    private val padding: Float,
    private val columns: GridCells,
    private val width: Float,
) :
    (Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val boxScope = p1 as BoxWithConstraintsScope
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // When changed has none of the 0xE bits set, asks the composer whether boxScope changed
        // and ORs in 4 if it did, else 2. For example, changed 0 with an unchanged scope gives
        // dirty 2.
        val dirty = if ((changed and 0xE) == 0) {
            changed or (if (composer.changed(boxScope)) 4 else 2)
        } else changed
        // Skips only when the composer is skipping and dirty masked with 0x5B equals 18. Dirty 2
        // masks to 2, so a call with changed 0 always composes.
        if ((dirty and 0x5B) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val colorScheme = arrayOfNulls<Color>(3)
            val density = composer.consume(LocalDensity) as Density
            // maxWidth.value is in dp. For example, maxWidth 360 and padding 16 give 328 dp, which
            // is 656 px at density 2.
            val availableSpace = boxScope.maxWidth.value - 2 * padding
            val xAnimateOffset =
                with(density) { Dp(availableSpace).toPx() }
            // width 100 and padding 16 give 84 dp, which is 168 px at density 2, so lightness is
            // 33.6.
            val yAnimateWidth =
                with(composer.consume(LocalDensity) as Density) { Dp(width - padding).toPx() }
            val lightness = 0.2F * yAnimateWidth
            val transition = rememberInfiniteTransition("infiniteTransition", composer, 0)
            val slowAnimationSpec = TweenSpec<Float>(
                durationMillis = 1300,
                delay = 300,
                easing = LinearEasing
            )
            val repeatingAnimSpec = infiniteRepeatable(
                animation = slowAnimationSpec,
                repeatMode = RepeatMode.Restart
            )
            // With those numbers the x target is 656 + 33.6 = 689.6 and the y target is 168 + 33.6
            // = 201.6. Both animations run linearly for 1300 ms after a 300 ms delay and restart
            // each cycle.
            val cardColors = animateFloatTo(
                transition = transition,
                targetValue = xAnimateOffset + lightness,
                animationSpec = repeatingAnimSpec,
                label = "xCardShimmer",
                composer = composer,
                changed = 28728,
                packedValue = 0
            )
            // Builds its own spec rather than reusing repeatingAnimSpec, but with the same
            // duration, delay, easing and repeat mode.
            val cardColors2 = animateFloatTo(
                transition = transition,
                targetValue = yAnimateWidth + lightness,
                animationSpec = infiniteRepeatable(
                    animation = TweenSpec<Float>(
                        durationMillis = 1300,
                        delay = 300,
                        easing = LinearEasing
                    ),
                    repeatMode = RepeatMode.Restart
                ),
                label = "yCardShimmer",
                composer = composer,
                changed = 28728,
                packedValue = 0
            )
            // The three entries are onSurface at full, 10% and full alpha. listOf(*colorScheme)
            // copies the array into the list, so writing to the array afterwards would not change
            // the list.
            colorScheme[0] =
                (composer.consume(LocalColorScheme) as ColorScheme).onSurface.copy(alpha = 1.0f)
            colorScheme[1] =
                (composer.consume(LocalColorScheme) as ColorScheme).onSurface.copy(alpha = 0.1f)
            colorScheme[2] =
                (composer.consume(LocalColorScheme) as ColorScheme).onSurface.copy(alpha = 1.0f)
            val fallbackColorValues = listOf(*colorScheme)
            // Uses equal padding on all four sides and the same spacing between rows and columns,
            // with user scrolling off. lightness is passed as fps, and ShimmerGridBuilder hands it
            // to each card as cardSpacing.
            LazyGrid(
                columns = columns,
                modifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
                state = null,
                contentPadding = PaddingValues(Dp(padding), Dp(padding), Dp(padding), Dp(padding)),
                reverseLayout = false,
                verticalArrangement = Arrangement.spacedBy(Dp(padding)),
                horizontalArrangement = Arrangement.spacedBy(Dp(padding)),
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
