package s0

import androidx.compose.ui.graphics.Color

/**
 * R8 name of androidx.compose.ui.graphics.Color (the boxed form). The R8 code passes colors
 * around as their raw packed Long (`Color.value`); `a` is that Long, `v_2(raw)` boxes it again and
 * the companion's R8 members are the constants and Color's static helpers in raw form.
 */
typealias v_2 = Color

/** Boxes a raw packed color value (the inverse of [a]). */
operator fun Color.Companion.invoke(raw: Long): Color = Color(raw.toULong())

/** The raw packed value of this color. */
val Color.a: Long
    get() = value.toLong()

/** Color.Black, raw. */
val Color.Companion.b: Long
    get() = Black.a

/** Color.DarkGray, raw. */
val Color.Companion.c: Long
    get() = DarkGray.a

/** Color.White, raw. */
val Color.Companion.e: Long
    get() = White.a

/** Color.Red, raw. */
val Color.Companion.f: Long
    get() = Red.a

/** Color.Transparent, raw. */
val Color.Companion.h: Long
    get() = Transparent.a

/** Color.Unspecified, raw. */
val Color.Companion.i: Long
    get() = Unspecified.a

/** Color's `$stable` flag (Color is immutable, so stable: 0). */
val Color.Companion.j: Int
    get() = 0

/** color.copy(alpha = alpha), raw in and out. */
fun Color.Companion.b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).a

/** Color equality on raw values. */
fun Color.Companion.c(first: Long, second: Long): Boolean = Color(first.toULong()) == Color(second.toULong())

/** The alpha of a raw color. */
fun Color.Companion.d(color: Long): Float = Color(color.toULong()).alpha

/** Color.toString() of a raw color. */
fun Color.Companion.i(color: Long): String = Color(color.toULong()).toString()
