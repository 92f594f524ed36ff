package Q

import androidx.compose.material.Colors

/**
 * R8 name of androidx.compose.material.Colors. Its getters are called under their R8 names and
 * return raw colors. R8 named them in alphabetical order of the getters it kept (background a,
 * error b, onBackground c, onPrimary d, onSecondary e, onSurface f, primary g, primaryVariant h,
 * secondary i, secondaryVariant j, surface k; onError's getter was inlined): f is fixed by the
 * copy of OutlinedButton's default border (onSurface at 12 % alpha) in helpers/UiHelpers.kt.
 */
typealias Q_2 = Colors

/** background. */
fun Colors.a(): Long = background.value.toLong()

/** onBackground. */
fun Colors.c(): Long = onBackground.value.toLong()

/** onPrimary. */
fun Colors.d(): Long = onPrimary.value.toLong()

/** onSurface. */
fun Colors.f(): Long = onSurface.value.toLong()

/** primary. */
fun Colors.g(): Long = primary.value.toLong()

/** primaryVariant. */
fun Colors.h(): Long = primaryVariant.value.toLong()

/** secondary. */
fun Colors.i(): Long = secondary.value.toLong()

/** surface. */
fun Colors.k(): Long = surface.value.toLong()
