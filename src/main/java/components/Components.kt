package components

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.PopupProperties

/** material components in lowered form. */
@Suppress("UNCHECKED_CAST")
object Components {
    /**
     * DropdownMenu(expanded, onDismissRequest, modifier, offset, scrollState, properties, content);
     * bits 3, 4 and 5 of [defaults] give offset (packed DpOffset), scroll state and popup
     * properties their defaults (ButtonComposable.dropdownMenu).
     */
    @JvmStatic
    fun sheet(
        expanded: Boolean,
        onDismissRequest: Function0<*>?,
        modifier: Modifier?,
        offset: Long,
        scrollState: ScrollState?,
        properties: PopupProperties?,
        content: Any,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = buttons.ButtonComposable.dropdownMenu(
        expanded, { onDismissRequest?.invoke() }, modifier, offset, scrollState, properties, content, composer, changed, defaults,
    )

    /** A menu item (DropdownMenuItem) in lowered form; see h6.a_2.g. */
    @JvmStatic
    fun clickableItem(
        onClick: Function0<*>?,
        modifier: Modifier?,
        enabled: Boolean,
        contentPadding: androidx.compose.foundation.layout.PaddingValues?,
        interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource?,
        content: Any,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = h6.a_2.g({ onClick?.invoke() }, modifier, enabled, contentPadding, interactionSource, content, composer, changed, defaults)

    /** rememberSaveable in lowered form; see h6.a_2.P. */
    @JvmStatic
    fun rememberSaveable(
        inputs: Array<Any?>,
        saver: Saver<*, *>,
        key: String?,
        init: Function0<*>,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ): Any = h6.a_2.P(inputs, saver, key, { init.invoke() }, composer, changed, defaults)

    /** The app's text colors (see appColors()). */
    class TextColors(val primaryText: Color, val secondaryText: Color)
}
