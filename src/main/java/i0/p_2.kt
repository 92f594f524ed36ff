package i0

import androidx.compose.runtime.saveable.SaverScope

/** R8 form of androidx.compose.runtime.saveable.SaverScope (a: canBeSaved). */
interface p_2 : SaverScope {
    /** canBeSaved(value). */
    fun a(value: Any): Boolean

    override fun canBeSaved(value: Any): Boolean = a(value)
}
