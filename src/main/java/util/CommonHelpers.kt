package util

import androidx.compose.runtime.Composer

object CommonHelpers {
    /**
     * Closes the groups a lowered viewModel() lookup opened: two replaceable groups and the
     * replace group around them.
     */
    @JvmStatic
    fun endGroups(composer: Composer, first: Boolean, second: Boolean, third: Boolean) {
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        composer.endReplaceGroup()
    }
}
