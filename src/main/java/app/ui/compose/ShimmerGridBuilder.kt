package app.ui.compose

import android.content.Context

/**
 * Kind 0 fills a lazy grid with shimmer cards, and fps is then used as card spacing. Any other
 * kind builds a StageView2 from a Context. There colors, xCardShimmer and yCardShimmer hold two
 * listeners and a stage.
 */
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
                // The card count is fixed at 30, whatever the grid size.
                scope.items(
                    count = 30,
                    itemContent = ComposableLambda(
                        key = -59743770,
                        block = ShimmerCardItem(
                            colors = colors as List<ColorValues>,
                            xCardShimmer = xCardShimmer as Floats,
                            yCardShimmer = yCardShimmer as Floats,
                            cardSpacing = fps
                        ),
                        tracked = true
                    )
                )
                Unit
            }

            else -> {
                val context = p1 as Context
                // This branch returns the configured view, while kind 0 returns Unit.
                StageView2(context).also { view ->
                    view.setControlStageAspect(false)
                    view.setTargetListener(colors as OneArgFunction?)
                    view.setDoubleTapListener(xCardShimmer as OneArgFunction?)
                    view.setStage(yCardShimmer as StageView?)
                    view.setFps(fps)
                }
            }
        }
    }
}
