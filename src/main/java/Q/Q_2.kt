package Q

import androidx.compose.material.Colors

/**
 * R8 name of androidx.compose.material.Colors. Its getters are called under their R8 names (the
 * getters in alphabetical order) and return raw colors.
 */
typealias Q_2 = Colors

/** background. */
fun Colors.a(): Long = background.value.toLong()

/** onBackground. */
fun Colors.c(): Long = onBackground.value.toLong()

/** onError. */
fun Colors.d(): Long = onError.value.toLong()

/** onSecondary. */
fun Colors.f(): Long = onSecondary.value.toLong()

/** onSurface. */
fun Colors.g(): Long = onSurface.value.toLong()

/** primary. */
fun Colors.h(): Long = primary.value.toLong()

/** primaryVariant. */
fun Colors.i(): Long = primaryVariant.value.toLong()

/** secondaryVariant. */
fun Colors.k(): Long = secondaryVariant.value.toLong()
