package V

import androidx.compose.material3.ColorScheme

/** R8 name of androidx.compose.material3.ColorScheme; its fields (declaration order) raw. */
typealias w_2 = ColorScheme

/** primary (R8 field a), raw. */
val ColorScheme.a: Long
    get() = primary.value.toLong()
