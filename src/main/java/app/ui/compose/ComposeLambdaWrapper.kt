/*
 * Lets Compose re-run one of two composables: invoke is called with a composer, and the stored id
 * picks which call repeats with the captured revision and target.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import app.media.CallbackAction

/** Restart callback that re-invokes one of two composables, selected by [id]. */
class ComposeLambdaWrapper private constructor(
    val id: Int,
    val rev: Long,
    val target: Any?,
    val changed: Int
) : (Composer, Int) -> Unit {

    /**
     * Id 0 stores a CallbackAction as target, and invoke casts target back according to id.
     */
    constructor(rev: Long, onSplashDone: CallbackAction, changed: Int) : this(0, rev, onSplashDone, changed)

    constructor(textSizeState: MutableState<*>, rev: Long, changed: Int) : this(1, rev, textSizeState, changed)

    /**
     * Incoming flags are ignored; both branches pass the stored changed value ORed with 1 through
     * updateChangedFlags.
     */
    override fun invoke(composer: Composer, flags: Int) {
        when (id) {
            0 -> com.facebook.imagepipeline.nativecode.c_2.j(
                rev,
                target as CallbackAction,
                composer,
                updateChangedFlags(changed or 1)
            )
            else -> {
                val label: @Composable () -> Unit = { com.bumptech.glide.a(target as MutableState<Float>, rev) }
                (label as (Composer, Int) -> Unit).invoke(composer, updateChangedFlags(changed or 1))
            }
        }
    }
}
