/*
 * Recompose callback with two constructors that store their arguments in untyped fields, which
 * invoke casts back. The action constructor sets kind 0 and calls
 * ComposeTextHelper.composeTemplateContent again with five callbacks. The template constructor
 * sets kind 1 and calls StickersTemplates.StickersTemplate again with item data, a coil size, two
 * content scales and an inner modifier.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.editor.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.stickers.StickersTemplates
import app.template.ui.TemplateItemUiData
import app.ui.compose.ComposeTextHelper

/** Recompose callback shared by two composables; [kind] selects which one is called again. */
@Suppress("UNCHECKED_CAST")
class TemplateContentLambda : (Composer, Int) -> Unit {
    /**
     * Any kind other than 0 is handled as the template case, so the fields must then hold the
     * types the kind 1 constructor stores.
     */
    val kind: Int
    val first: Any?
    val modifier: Modifier
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?
    val changed: Int

    /**
     * Field mapping for kind 1: first is the data, second the coil size, third and fifth the
     * content scales, and fourth the inner modifier.
     */
    constructor(
        data: TemplateItemUiData,
        modifier: Modifier,
        request: coil.size.Size,
        firstOption: androidx.compose.ui.layout.ContentScale,
        innerModifier: Modifier,
        secondOption: androidx.compose.ui.layout.ContentScale,
        changed: Int
    ) {
        kind = 1
        first = data
        this.modifier = modifier
        second = request
        third = firstOption
        fourth = innerModifier
        fifth = secondOption
        this.changed = changed
    }

    /**
     * Field mapping for kind 0: first through fifth hold the five actions in argument order, and
     * invoke passes them back in that same order.
     */
    constructor(
        modifier: Modifier,
        firstAction: () -> Unit,
        secondAction: () -> Unit,
        thirdAction: () -> Unit,
        fourthAction: () -> Unit,
        fifthAction: () -> Unit,
        changed: Int
    ) {
        kind = 0
        this.modifier = modifier
        first = firstAction
        second = secondAction
        third = thirdAction
        fourth = fourthAction
        fifth = fifthAction
        this.changed = changed
    }

    /**
     * If a field holds the wrong type for its kind, it fails here with ClassCastException. In both
     * branches the flags come from changed with its lowest bit set, never from the ignored
     * parameter.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        when (kind) {
            0 -> {
                val flags = updateChangedFlags(changed or 1)
                val fourthAction = fourth as () -> Unit
                val fifthAction = fifth as () -> Unit
                ComposeTextHelper.composeTemplateContent(
                    modifier,
                    first as () -> Unit,
                    second as () -> Unit,
                    third as () -> Unit,
                    fourthAction,
                    fifthAction,
                    composer,
                    flags
                )
            }
            else -> {
                val data = first as TemplateItemUiData
                val flags = updateChangedFlags(changed or 1)
                val innerModifier = fourth as Modifier
                val secondOption = fifth as androidx.compose.ui.layout.ContentScale
                StickersTemplates.StickersTemplate(
                    data,
                    modifier,
                    second as coil.size.Size,
                    third as androidx.compose.ui.layout.ContentScale,
                    innerModifier,
                    secondOption,
                    composer,
                    flags
                )
            }
        }
    }
}
