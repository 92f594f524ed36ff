/*
 * Packs the arguments of one of four composables into a single object whose invoke() renders that
 * composable later. Each secondary constructor fixes a case number and stores its arguments in
 * untyped fields. invoke() switches on that case and casts the fields back to the types the
 * constructor took.
 */
package app.buynow.promo

import android.app.Activity
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.ui.compose.NavigationHost
import app.ui.compose.SelectableTextItem
import app.ui.compose.StickerEditButtons
import textedit.ui.TemplateApplyAction
import textedit.ui.TextStyleTemplate
import app.ui.compose.TextStyleTemplateItem

/**
 * The constructor is private, so caseId is only ever set by the four public constructors, which
 * keeps the field types matching the casts in invoke().
 */
class BuyNowComposableWrapper private constructor(
    // Selects which composable invoke() renders.
    private val caseId: Int,
    private val primary: Any?,
    private val secondary: Any?,
    private val tertiary: Any?,
    private val isEnabled: Boolean,
    private val itemScope: RowScope?
) {

    /**
     * Case 0 renders NavigationHost. itemScope stays null because this composable needs no row
     * receiver.
     */
    constructor(
        primary: NavController,
        isEnabled: Boolean,
        secondary: @Composable () -> Activity?,
        tertiary: @Composable ColumnScope.() -> Unit
    ) : this(
        caseId = 0,
        primary = primary,
        secondary = secondary,
        tertiary = tertiary,
        isEnabled = isEnabled,
        itemScope = null
    )

    /**
     * Case 1 needs both a row scope and a Modifier, so the scope goes in itemScope and primary
     * holds the Modifier.
     */
    constructor(
        itemScope: RowScope,
        primary: Modifier,
        secondary: TextStyleTemplate,
        isEnabled: Boolean,
        tertiary: TemplateApplyAction
    ) : this(
        caseId = 1,
        primary = primary,
        secondary = secondary,
        tertiary = tertiary,
        isEnabled = isEnabled,
        itemScope = itemScope
    )

    /**
     * Case 2 stores the row scope in primary itself, since StickerEditButtons takes no Modifier.
     */
    constructor(primary: RowScope, secondary: () -> Unit, tertiary: () -> Unit, isEnabled: Boolean) : this(
        caseId = 2,
        primary = primary,
        secondary = secondary,
        tertiary = tertiary,
        isEnabled = isEnabled,
        itemScope = null
    )

    constructor(primary: Modifier, secondary: String, isEnabled: Boolean, tertiary: (String) -> Unit) : this(
        caseId = 3,
        primary = primary,
        secondary = secondary,
        tertiary = tertiary,
        isEnabled = isEnabled,
        itemScope = null
    )

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        // Case 3 is reached through the else branch. For example, a wrapper built from a Modifier,
        // a String, true and a callback renders SelectableTextItem with those values.
        when (caseId) {
            0 -> NavigationHost(
                primary as NavController,
                isEnabled,
                secondary as @Composable () -> Activity?,
                tertiary as @Composable ColumnScope.() -> Unit
            )
            // with() puts the stored RowScope in receiver position, because the item composable
            // can only be called as a RowScope extension.
            1 -> with(itemScope as RowScope) {
                TextStyleTemplateItem(primary as Modifier, secondary as TextStyleTemplate, isEnabled, tertiary as TemplateApplyAction)
            }
            2 -> with(primary as RowScope) {
                StickerEditButtons(secondary as () -> Unit, tertiary as () -> Unit, isEnabled)
            }
            else -> SelectableTextItem(primary as Modifier, secondary as String, isEnabled, tertiary as (String) -> Unit)
        }
    }
}
