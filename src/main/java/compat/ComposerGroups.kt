package compat

import androidx.compose.runtime.Composer

/** Closes the groups opened before, innermost first: for each flag, true a node, false a replace group. */
object ComposerGroups {
    @JvmStatic
    fun endGroups(composer: Composer, first: Boolean, second: Boolean, third: Boolean) {
        for (isNode in booleanArrayOf(first, second, third)) {
            if (isNode) composer.endNode() else composer.endReplaceGroup()
        }
    }
}
