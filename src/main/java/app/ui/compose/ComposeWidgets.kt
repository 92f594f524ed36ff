/*
 * Draws two controls over a fraction from 0 to 1: a pill-shaped badge that is dragged sideways,
 * and a titled row above a Material 3 slider. DrawBadgeBox turns horizontal drags into a fraction,
 * but it paints the fill from the fraction it is given. The caller therefore has to pass each
 * reported fraction back in for the fill to move. ShowLabeledButton takes its colors from
 * LocalBadgeStyle, wraps DrawBadgeBox in a fixed-size box and centers an optional icon and a label
 * over it. Both public composables make their label by applying the optional formatter to the
 * current value, and fall back to the plain text argument.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Text
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Static local: providing a new style recomposes the whole subtree under the provider. Without a
 * provider, the default appearance is used: a black track, white fill and content, no thumb.
 */
val LocalBadgeStyle = staticCompositionLocalOf { SliderAppearance(Color.Black, null, Color.White, Color.White) }

/**
 * Draws a track, a fill from the left edge to cornerRadius times the width, and an optional thumb
 * at the end of the fill. Horizontal drags are reported through onDraw as a fraction of the width.
 * The fill follows cornerRadius only, not the drag, so it moves once the caller recomposes with
 * the reported value.
 */
@Composable
@JvmName("DrawBadgeBox")
internal fun DrawBadgeBox(
    modifier: Modifier,
    cornerRadius: Float,
    startColor: Color,
    endColor: Color,
    shape: Color?,
    onDraw: (Float) -> Unit
) {
    // Horizontal drag position, kept across recompositions
    val dragOffset = remember { mutableStateOf(0f) }
    // pointerInput(Unit) below is never restarted, so its coroutine reads the fraction through
    // this updated state and starts each drag from the value currently shown.
    val shownFraction by rememberUpdatedState(cornerRadius)
    Box(modifier = modifier) {
        Box(
            modifier = Modifier
                .matchParentSize()
                .pointerInput(Unit) {
                    // Example: with a width of 200 px and a shown fraction of 0.25, the drag
                    // starts at 50 px; a drag of +30 px moves it to 80 px and reports 0.4.
                    detectHorizontalDragGestures(
                        onDragStart = { dragOffset.value = shownFraction * size.width }
                    ) { change, dragAmount ->
                        change.consume()
                        // Clamping keeps the reported fraction within 0 to 1 even when the pointer
                        // leaves the box.
                        dragOffset.value =
                            (dragOffset.value + dragAmount).coerceIn(0f, size.width.toFloat())
                        onDraw(dragOffset.value / size.width)
                    }
                }
        ) {
            Spacer(
                modifier = Modifier
                    .matchParentSize()
                    .drawBehind {
                        // A corner radius of half the height gives both rectangles round ends, and
                        // the thumb radius matches it, so the thumb is as tall as the badge.
                        val radius = CornerRadius(size.height / 2)
                        drawRoundRect(color = endColor, cornerRadius = radius)
                        // This is drawn after the track so the fill covers its left part; at a
                        // fraction of 0 the fill has zero width.
                        drawRoundRect(
                            color = startColor,
                            size = Size(size.width * cornerRadius, size.height),
                            cornerRadius = radius
                        )
                        // A null thumb color draws no thumb, as in the default style.
                        if (shape != null) {
                            drawCircle(
                                color = shape,
                                radius = size.height / 2,
                                center = Offset(size.width * cornerRadius, center.y)
                            )
                        }
                    }
            )
        }
    }

}

/**
 * Shows a 120 by 36 dp draggable badge whose fill is latitudeDegrees and passes each dragged
 * fraction to value. The caller must pass that fraction back as latitudeDegrees for the fill to
 * follow.
 */
@Composable
fun ShowLabeledButton(
    modifier: Modifier,
    latitudeDegrees: Float,
    icon: String?,
    iIcon: Int?,
    longitudeDegrees: ((Float) -> String)?,
    value: (Float) -> Unit
) {
    val styleTextButton = LocalBadgeStyle.current

    val thumbColor = styleTextButton.sliderBorderColor
    // DrawBadgeBox keeps the onDraw lambda from its first composition inside pointerInput, so the
    // callback is read through this state to reach the newest value lambda.
    val currentValue by rememberUpdatedState(value)

    Box(modifier = modifier.size(120.dp, 36.dp)) {
        // With a formatter, the label is the formatted current value; without one, the text falls
        // back to icon, or to empty text.
        var label = longitudeDegrees?.invoke(latitudeDegrees)
        DrawBadgeBox(
            modifier = Modifier.matchParentSize(),
            cornerRadius = latitudeDegrees,
            startColor = styleTextButton.sliderActiveColor,
            endColor = styleTextButton.sliderBackgroundColor,
            shape = thumbColor,
            onDraw = { fraction ->
                label = longitudeDegrees?.invoke(fraction)
                currentValue(fraction)
            }
        )
        val contentColor = styleTextButton.sliderContentColor
        ProvideTextStyle(TextStyle(color = contentColor)) {
            Row(
                modifier = Modifier.align(Alignment.Center),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon is drawn only when a drawable id is given, and it is tinted like the
                // text.
                if (iIcon != null) {
                    Icon(
                        painter = painterResource(iIcon),
                        contentDescription = null,
                        tint = contentColor
                    )
                }
                Text(text = label ?: icon.orEmpty())
            }
        }
    }
}

/**
 * Shows a bold title with the formatted value on the right, above a slider over the default 0 to 1
 * range. Each move is passed to value, and the slider moves only if the caller passes the new
 * value back as latitudeDegrees.
 */
@Composable
fun ShowTextButton(
    modifier: Modifier,
    latitudeDegrees: Float,
    icon: String?,
    longitudeDegrees: ((Float) -> String)?,
    value: (Float) -> Unit
) {
    var icon1 = longitudeDegrees?.invoke(latitudeDegrees)
    Column(
        modifier = modifier
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = icon ?: "",
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold
            )

            // The weighted spacer takes all free width, which pushes the formatted value to the
            // right edge.
            Spacer(modifier = Modifier.weight(1f))

            // Then render subtitle if available
            Text(
                text = icon1 ?: "",
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold
            )
        }

        Spacer(modifier = Modifier.height(4.dp))

        // The track colors come from the Material 2 theme's primary and secondary colors, and the
        // default thumb is replaced by a 16 dp white circle.
        Slider(
            value = latitudeDegrees,
            onValueChange = { newValue ->
                icon1 = longitudeDegrees?.invoke(newValue)
                value(newValue)
            },
            modifier = Modifier.height(20.dp),
            colors = SliderDefaults.colors(
                activeTrackColor = MaterialTheme.colors.primary,
                inactiveTrackColor = MaterialTheme.colors.secondary
            ),
            thumb = {
                Box(
                    modifier = Modifier
                        .size(16.dp)
                        .background(Color.White, CircleShape)
                )
            }
        )
    }

}
