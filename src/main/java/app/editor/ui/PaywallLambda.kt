@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.editor.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.editor.ui2.EditorComposables
import app.math.FloatMath
import com.caltalia.sdk.domain.CaltaliaPaywall
import com.garlero.sidebyside.ui.editor.OddyEditorVM

/** Recompose callback shared by three composables; [kind] selects which one is called again. */
@Suppress("UNCHECKED_CAST")
class PaywallLambda(
    val changed: Int,
    val kind: Int,
    val captured: Any?
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, ignored: Int) {
        val kind = this.kind
        // kind 0 expects captured to be an OddyEditorVM, 1 an Array<Int>, any other an
        // CaltaliaPaywall. A mismatched value throws ClassCastException.
        when (kind) {
            0 -> {
                val editorVM = captured as OddyEditorVM
                EditorComposables.editorContent(editorVM, composer, updateChangedFlags(changed or 1))
            }
            1 -> {
                val flags = updateChangedFlags(changed or 1)
                FloatMath.valuesContent(captured as Array<Int>, composer, flags)
            }
            else -> {
                val paywall = captured as CaltaliaPaywall
                val c: @androidx.compose.runtime.Composable () -> Unit = { com.bumptech.glide.l(paywall) }
                (c as (Composer, Int) -> Unit).invoke(composer, 0)
            }
        }
    }
}
