package l0

import androidx.compose.ui.Modifier

/** R8 name of the Modifier companion (the empty modifier). */
typealias l_2 = Modifier.Companion

/** R8 name of the companion instance itself (`Modifier`). */
val Modifier.Companion.g: Modifier.Companion
    get() = Modifier
