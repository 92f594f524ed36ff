package app.editor

import androidx.compose.runtime.Composable

// Empty slot content: kind 0 is used for BottomPanel, kind 1 for SceneElementEditControls.
class BottomPanelContent(
    private val kind: Int,
) : @Composable (Any) -> Unit {
    /**
     * Both kinds draw nothing; kind only tells the two shared instances apart.
     */
    @Composable
    override fun invoke(p1: Any) {
    }

    companion object {
        val EmptyBottomPanel = BottomPanelContent(0)
        val EmptyEditControls = BottomPanelContent(1)
    }
}
