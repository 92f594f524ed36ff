package X0

import androidx.compose.ui.text.font.FontWeight

/** R8 name of androidx.compose.ui.text.font.FontWeight; its companion's constants under R8 names. */
typealias z_2 = FontWeight

/** FontWeight.Thin. */
val FontWeight.Companion.C: FontWeight
    get() = Thin

/** FontWeight.Light. */
val FontWeight.Companion.D: FontWeight
    get() = Light

/** FontWeight.Normal. */
val FontWeight.Companion.E: FontWeight
    get() = Normal

/** FontWeight.SemiBold. */
val FontWeight.Companion.F: FontWeight
    get() = SemiBold

/** FontWeight.Bold. */
val FontWeight.Companion.G: FontWeight
    get() = Bold
