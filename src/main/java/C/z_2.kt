@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package C

import androidx.compose.foundation.layout.BoxWithConstraintsScope

/** R8 name of androidx.compose.foundation.layout.BoxWithConstraintsScope, with its R8 members. */
typealias z_2 = BoxWithConstraintsScope

/** maxWidth, raw Dp. */
fun BoxWithConstraintsScope.b(): Float = maxWidth.value

/** constraints, packed (R8 field b). */
val BoxWithConstraintsScope.b: Long
    get() = constraints.value
