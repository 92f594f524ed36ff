package compose.keys

import android.content.res.Resources

/**
 * Value key of theme and id, which toString prints as Key(...).
 */
internal data class ThemeKey(val theme: Resources.Theme, val id: Int) {
    override fun toString(): String = "Key(theme=$theme, id=$id)"
}
