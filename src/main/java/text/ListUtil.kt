@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package text

import androidx.compose.foundation.text.TextRangeLayoutMeasureScope
import androidx.compose.foundation.text.TextRangeLayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset

/** Statics of foundation's text code as R8 kept them. */
object ListUtil {
    /**
     * measureWithTextRangeMeasureConstraints (private in foundation's BasicText): while [shouldMeasure]
     * says so, measures each link layout at the size its text range asks for and pairs it with its
     * position; otherwise null.
     */
    @JvmStatic
    fun resolvePlacements(measurables: List<*>, shouldMeasure: (() -> Any?)?): List<Pair<Placeable, () -> IntOffset>>? {
        if (shouldMeasure?.invoke() != true) return null
        val scope = TextRangeLayoutMeasureScope()
        return measurables.map { item ->
            val measurable = item as Measurable
            val policy = (measurable.parentData as TextRangeLayoutModifier).measurePolicy
            val result = with(policy) { scope.measure() }
            val placeable = measurable.measure(
                Constraints.fitPrioritizingWidth(result.width, result.width, result.height, result.height)
            )
            Pair(placeable, result.place)
        }
    }

    /** Whether [event] is for the key with Android key code [keyCode]. */
    @JvmStatic
    fun matchesKey(keyCode: Int, event: android.view.KeyEvent): Boolean = event.keyCode == keyCode
}
