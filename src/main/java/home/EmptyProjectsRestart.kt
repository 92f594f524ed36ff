/*
 * Re-runs AbstractScaleType.EmptyProjects when Compose restarts its scope, using only the captured
 * changed flags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package home

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import utils.AbstractScaleType

/** The restart of AbstractScaleType.EmptyProjects (kind 1). */
class EmptyProjectsRestart(private val changed: Int, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // Or-ing in 1 forces the call to recompose instead of skipping.
        AbstractScaleType.EmptyProjects(composer, updateChangedFlags(changed or 1))
    }
}
