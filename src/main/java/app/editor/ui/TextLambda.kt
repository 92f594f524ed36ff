/*
 * Recompose callback whose three constructors pack different arguments into the same untyped
 * fields. Each constructor tags its values with a kind, which invoke uses to cast them back and
 * call the matching composable again: titledButton, textButton or controlButton.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.editor.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.buttons.ButtonComposable
import app.controls.ControlButton
import app.editor.ui2.EditorComposables

/** Recompose callback shared by three composables; [kind] selects which one is called again. */
@Suppress("UNCHECKED_CAST")
class TextLambda : (Composer, Int) -> Unit {
    val kind: Int
    val firstInt: Int
    val content: Any?
    val flag: Boolean
    val target: Any?
    val secondInt: Int

    /**
     * Kind 0: content is the title, target is the click action and secondInt holds the changed
     * flags.
     */
    constructor(firstInt: Int, changed: Int, onClick: () -> Unit, title: String, flag: Boolean) {
        kind = 0
        this.firstInt = firstInt
        content = title
        this.flag = flag
        target = onClick
        secondInt = changed
    }

    /**
     * Kind 2: content is the modifier and target is the click action. Any kind other than 0 or 1
     * takes this branch in invoke.
     */
    constructor(modifier: Modifier, firstInt: Int, flag: Boolean, onClick: () -> Unit, changed: Int) {
        kind = 2
        content = modifier
        this.firstInt = firstInt
        this.flag = flag
        target = onClick
        secondInt = changed
    }

    /**
     * Kind 1 swaps roles: target is the modifier, firstInt holds the changed flags, and secondInt
     * holds the defaults passed unchanged as textButton's last argument.
     */
    constructor(modifier: Modifier, text: String, flag: Boolean, changed: Int, defaults: Int) {
        kind = 1
        target = modifier
        content = text
        this.flag = flag
        firstInt = changed
        secondInt = defaults
    }

    override fun invoke(composer: Composer, ignored: Int) {
        when (kind) {
            0 -> {
                val flags = updateChangedFlags(secondInt or 1)
                val onClick = target as () -> Unit
                EditorComposables.titledButton(firstInt, content as String, flag, onClick, composer, flags)
            }
            1 -> {
                val modifier = target as Modifier
                val text = content as String
                val flags = updateChangedFlags(firstInt or 1)
                ButtonComposable.textButton(modifier, text, flag, composer, flags, secondInt)
            }
            else -> {
                val onClick = target as () -> Unit
                val flags = updateChangedFlags(secondInt or 1)
                ControlButton.controlButton(content as Modifier, firstInt, flag, onClick, composer, flags)
            }
        }
    }
}
