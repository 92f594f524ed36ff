/*
 * Gathers composables called with an explicit composer, changed flags and a defaults bit mask;
 * each bit set in defaults replaces the matching argument with its default. b and j open their own
 * restart groups and may skip, while P and g run directly in the caller's group. u resolves fonts
 * for a Context.
 */
package h6

import android.content.Context
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.MenuDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.createFontFamilyResolver
import androidx.compose.ui.unit.dp
import app.ui.compose.ButtonContent
import app.ui.compose.RestartFlags

/** Composables and text helpers called in lowered form, kept by R8 as statics of one class. */
object a_2 {

    /** The font family resolver of [context] (createFontFamilyResolver). */
    @JvmStatic
    fun u(context: Context): FontFamily.Resolver = createFontFamilyResolver(context)

    /**
     * rememberSaveable in lowered form: the value made by [init], saved with [saver] under [key]
     * (bit 2 of [defaults]: the composite key) and made again when [inputs] change.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun P(inputs: Array<Any?>, saver: Saver<*, *>, key: String?, init: () -> Any?, composer: Composer, changed: Int, defaults: Int): Any {
        // A null key when bit 4 is set lets rememberSaveable make its key from the composition
        // position; init's result must be non-null or the !! throws.
        val remembered: @Composable () -> Any = {
            rememberSaveable(
                *inputs,
                saver = saver as Saver<Any, out Any>,
                key = if (defaults and 4 != 0) null else key,
                init = { init()!! }
            )
        }
        // Runs the block with the caller's composer, so the saved value belongs to the caller's
        // group.
        return (remembered as (Composer, Int) -> Any).invoke(composer, 0)
    }

    /**
     * The top bar of a screen: [navigationIcon] (an ImageVector) on the left runs [onBack], the
     * [title], and the [actions] on the right.
     */
    @JvmStatic
    @OptIn(ExperimentalMaterial3Api::class)
    @Suppress("UNCHECKED_CAST")
    fun b(title: String, navigationIcon: Any, onBack: () -> Any?, actions: Any, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-1521407306)
        val dirty = RestartFlags.dirty(restart, changed, 0, title, navigationIcon, onBack, actions)
        // When RestartFlags.canSkip allows it, skipToGroupEnd keeps what the last composition
        // emitted.
        if (RestartFlags.canSkip(restart, dirty, 4)) {
            restart.skipToGroupEnd()
        } else {
            // navigationIcon must be an ImageVector and actions a RowScope composable; both casts
            // are checked only when the bar composes.
            val body: @Composable () -> Unit = {
                TopAppBar(
                    title = { Text(title) },
                    navigationIcon = {
                        IconButton(onClick = { onBack() }) { Icon(navigationIcon as ImageVector, contentDescription = null) }
                    },
                    actions = actions as @Composable RowScope.() -> Unit
                )
            }
            (body as (Composer, Int) -> Unit).invoke(restart, 0)
        }
        // On recomposition, b is called again with its own arguments and changed with the low bit
        // set.
        restart.endRestartGroup()?.updateScope { next, _ -> b(title, navigationIcon, onBack, actions, next, changed or 1) }
    }

    /**
     * A button with [text], an optional [icon] before it and optional [content] after it, in
     * [color] (bit 2 of [defaults]: the theme's button colour); bits 0, 3 and 5 drop [modifier],
     * [icon] and [content].
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun j(
        modifier: Modifier?,
        text: String,
        color: Long,
        icon: ImageVector?,
        onClick: () -> Any?,
        content: Function3<*, *, *, *>?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val restart = composer.startRestartGroup(-897409201)
        val dirty = RestartFlags.dirty(restart, changed, defaults, modifier, text, color, icon, onClick, content)
        if (RestartFlags.canSkip(restart, dirty, 6)) {
            restart.skipToGroupEnd()
        } else {
            // For example, defaults 45 (bits 1, 4, 8 and 32) gives a plain Modifier, theme
            // colours, no icon and no extra content, so only the text shows.
            val buttonIcon = if (defaults and 8 != 0) null else icon
            // Bit 32 drops the content even when one is passed.
            val extra = if (defaults and 32 != 0) null else content as (@Composable RowScope.() -> Unit)?
            val body: @Composable () -> Unit = {
                Button(
                    onClick = { onClick() },
                    modifier = if (defaults and 1 != 0) Modifier else modifier ?: Modifier,
                    colors = if (defaults and 4 != 0) ButtonDefaults.buttonColors()
                    else ButtonDefaults.buttonColors(containerColor = Color(color.toULong()))
                ) {
                    // The icon is 18 dp, with an 8 dp gap before the text.
                    if (buttonIcon != null) {
                        Icon(buttonIcon, contentDescription = null, modifier = Modifier.size(18.dp))
                        Spacer(Modifier.size(8.dp))
                    }
                    Text(text)
                    // The extra content runs with the Button's RowScope as receiver, after the
                    // text.
                    extra?.invoke(this)
                }
            }
            (body as (Composer, Int) -> Unit).invoke(restart, 0)
        }
        // Unlike b, the scope gets a ButtonContent built from the original arguments and defaults,
        // cast to the (Composer, Int) shape that updateScope takes.
        restart.endRestartGroup()?.updateScope(
            ButtonContent(modifier, text, color, icon, onClick, content, changed, defaults) as (Composer, Int) -> Unit
        )
    }

    /**
     * The Material menu item in lowered form; bits 1 to 4 of [defaults] give the modifier,
     * enabled, the content padding and the interaction source their defaults.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun g(
        onClick: () -> Any?,
        modifier: Modifier?,
        enabled: Boolean,
        contentPadding: PaddingValues?,
        interactionSource: MutableInteractionSource?,
        content: Any,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        // No restart group is opened here; the item composes in the caller's group, and a
        // defaulted interaction source is remembered so it stays the same across recompositions.
        val item: @Composable () -> Unit = {
            DropdownMenuItem(
                onClick = { onClick() },
                modifier = if (defaults and 2 != 0) Modifier else modifier ?: Modifier,
                enabled = if (defaults and 4 != 0) true else enabled,
                contentPadding = if (defaults and 8 != 0) MenuDefaults.DropdownMenuItemContentPadding
                else contentPadding ?: MenuDefaults.DropdownMenuItemContentPadding,
                interactionSource = if (defaults and 16 != 0) remember { MutableInteractionSource() }
                else interactionSource ?: remember { MutableInteractionSource() },
                content = content as @Composable RowScope.() -> Unit
            )
        }
        (item as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
