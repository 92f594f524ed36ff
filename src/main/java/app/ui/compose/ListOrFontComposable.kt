/*
 * Packs the arguments of three different composables into one class with untyped slots, and kind,
 * fixed by the chosen constructor, says how each slot is read back. invoke casts the slots to
 * their types for that kind and calls the gradient button, a list composable or the font list
 * screen with the composer and recomputed changed flags. The primary constructor is private, so
 * the three secondary constructors are the only way in, and each slot's meaning always matches its
 * kind.
 */
package app.ui.compose

import androidx.compose.foundation.layout.PaddingValues
import blocks.ComposableBlock
import buttons.Buttons
import core.UnitValue
import app.fonts.FontItem as FontEntity
import app.support2.UiHelpers
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import java.io.File
import functions.Callback0
import functions.Callback1
import functions.Callback2
import androidx.compose.ui.graphics.Shape
import runtime.Composables
import kotlin.Function
// Restart lambda for the gradient button (kind 0), the item list (kind 1) or the font block (kind 2).
class ListOrFontComposable private constructor(
    @JvmField val kind: Int,
    @JvmField val itemsOrHandler: Any?,
    @JvmField val modifierOrCallback: Any?,
    @JvmField val paddingOrCallback: Any?,
    @JvmField val enabled: Boolean,
    @JvmField val entityOrShape: Any?,
    @JvmField val action: Function<*>?,
    @JvmField val contentOrLabel: Any?,
    @JvmField val changed: Int
) : Callback2 {

    /**
     * kind 1: list goes to itemsOrHandler, changeStarredState to modifierOrCallback, itemCallback
     * to entityOrShape, extraCallback to action and itemContent to contentOrLabel.
     */
    constructor(
        list: List<*>?,
        changeStarredState: Callback1?,
        padding: PaddingValues?,
        enabled: Boolean,
        itemCallback: Callback1?,
        extraCallback: Callback1?,
        itemContent: Callback2?,
        changed: Int
    ) : this(1, list, changeStarredState, padding, enabled, itemCallback, extraCallback, itemContent, changed)

    /**
     * kind 2: onAction goes to itemsOrHandler, modifier to modifierOrCallback, onSelect to
     * paddingOrCallback, currentFontEntity to entityOrShape, onCreateClick to action and label to
     * contentOrLabel.
     */
    constructor(
        modifier: Modifier?,
        currentFontEntity: FontEntity?,
        onSelect: Callback1?,
        onAction: Callback2?,
        onCreateClick: Callback0?,
        enabled: Boolean,
        label: String?,
        changed: Int
    ) : this(2, onAction, modifier, onSelect, enabled, currentFontEntity, onCreateClick, label, changed)

    /**
     * kind 0: gradientColors goes to itemsOrHandler, shape to entityOrShape, onClick to action and
     * content to contentOrLabel, while modifier and padding keep their own slots.
     */
    constructor(
        modifier: Modifier?,
        shape: Shape?,
        padding: PaddingValues?,
        onClick: Callback0?,
        gradientColors: List<*>?,
        enabled: Boolean,
        content: ComposableBlock?,
        changed: Int
    ) : this(0, gradientColors, modifier, padding, enabled, shape, onClick, content, changed)

    /**
     * p1 is the composer and p2 is not read. Every branch forces bit 0 of changed before calling
     * updateChangedFlags.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                // gradientColors and content are cast without null checks, so kind 0 needs both to
                // be non-null. The other slots may be null.
                val gradientColors = itemsOrHandler as List<*>
                val content = contentOrLabel as ComposableBlock
                val flags = Composables.updateChangedFlags(changed or 1)
                val modifier = modifierOrCallback as Modifier?
                val onClick = action as Callback0?
                Buttons.GradientButton(
                    modifier, entityOrShape as Shape?, paddingOrCallback as PaddingValues?, onClick,
                    gradientColors, enabled, content, composer, flags
                )
                return UnitValue.INSTANCE
            }
            1 -> {
                val composer = p1 as Composer
                // kind 1 requires a non-null changeStarredState. The list, the padding and the
                // other callbacks may be null.
                val changeStarredState = modifierOrCallback as Callback1
                val flags = Composables.updateChangedFlags(changed or 1)
                val extraCallback = action as Callback1?
                val itemContent = contentOrLabel as Callback2?
                com.facebook.imageutils.c_2.e(
                    itemsOrHandler as List<*>?, changeStarredState, paddingOrCallback as PaddingValues?, enabled,
                    entityOrShape as Callback1?, extraCallback, itemContent, composer, flags
                )
                return UnitValue.INSTANCE
            }
            else -> {
                val composer = p1 as Composer
                // kind 2 requires a non-null font entity. Each callback is invoked only if it is
                // present, a null modifier falls back to Modifier, and a null label becomes an
                // empty string.
                val currentFontEntity = entityOrShape as FontEntity
                val flags = Composables.updateChangedFlags(changed or 1)
                val modifier = modifierOrCallback as Modifier?
                val label = contentOrLabel as String?
                val onSelect = paddingOrCallback as Callback1?
                val onNewFont = itemsOrHandler as Callback2?
                val onDelete = action as Callback0?
                // The font list: enabled is its loading flag and label its search query.
                val fonts: @Composable () -> Unit = {
                    UiHelpers.FontListScreen(
                        modifier ?: Modifier, currentFontEntity, { onSelect?.invoke(it) },
                        { file: File, replace: Boolean -> onNewFont?.invoke(file, replace) }, { onDelete?.invoke() },
                        enabled, label ?: ""
                    )
                }
                (fonts as (Composer, Int) -> Unit).invoke(composer as Composer, flags)
                return UnitValue.INSTANCE
            }
        }
    }
}
