package outline

import androidx.compose.runtime.Composer

/** Composer group helpers of the lowered composables. */
object ComposerOutlines {
    /**
     * Closes the current group ([isNode]: a node group) and opens the replace group [key], then
     * returns its remembered value (Composer.Empty on first composition).
     */
    @JvmStatic
    fun nextGroup(composer: Composer, isNode: Boolean, key: Int): Any? {
        if (isNode) composer.endNode() else composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }
}
