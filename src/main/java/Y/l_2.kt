package Y

import androidx.compose.runtime.Composer

/** R8 name of Composer.Companion: `l_2.a` is Composer.Empty, what rememberedValue() returns for an empty slot. */
object l_2 {
    @JvmField
    val a: Any = Composer.Empty
}
