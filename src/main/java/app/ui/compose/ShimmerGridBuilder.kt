/*
 * Does one of two jobs, picked by kind, and reads its three Any? fields differently for each. Kind
 * 0 fills a LazyGridScope with shimmer cells and returns Unit. Any other kind builds a StageView2
 * for a Context, configures it and returns the view.
 */
package app.ui.compose

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color
import app.stage.StageView
import app.stage.StageView2
import android.content.Context

class ShimmerGridBuilder(
    private val colors: Any?,
    private val xCardShimmer: Any?,
    private val yCardShimmer: Any?,
    private val fps: Float,
    private val kind: Int,
) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val scope = p1 as LazyGridScope
                // The count is fixed at 30 whatever the grid size, and all cells share the same
                // colors, the same two animation states and the same spacing.
                scope.items(
                    count = 30,
                    itemContent = composableLambdaInstance(
                        -59743770,
                        true,
                        ShimmerCardItem(
                            colors = colors as List<Color>,
                            xCardShimmer = xCardShimmer as State<Float>,
                            yCardShimmer = yCardShimmer as State<Float>,
                            cardSpacing = fps
                        )
                    ) as @Composable LazyGridItemScope.(Int) -> Unit
                )
                Unit
            }

            else -> {
                // In this branch colors is the target listener, xCardShimmer the double-tap
                // listener and yCardShimmer the StageView, so callers must store them in that
                // order. Either listener may be null, but a null stage fails the cast to
                // StageView.
                val context = p1 as Context
                StageView2(context).also { view ->
                    view.controlStageAspect = false
                    view.targetListener = colors as ((Any?) -> Any?)?
                    view.doubleTapListener = xCardShimmer as ((Any?) -> Any?)?
                    view.stage = yCardShimmer as StageView
                    view.fps = fps
                }
            }
        }
    }
}
