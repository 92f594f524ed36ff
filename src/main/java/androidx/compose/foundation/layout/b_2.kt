@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** R8 holder of Box.kt's BoxScopeInstance; BoxScope's R8 members follow. */
object b_2 {
    /** BoxScopeInstance (the scope a Box gives its content). */
    @JvmField
    val a: BoxScope = BoxScopeInstance
}

/** BoxScope.align(alignment) on [modifier]. */
fun BoxScope.a(modifier: Modifier, alignment: Alignment): Modifier = with(this) { modifier.align(alignment) }

/** BoxScope.matchParentSize() on [modifier] (the empty modifier when none is given). */
fun BoxScope.b(modifier: Modifier = Modifier): Modifier = with(this) { modifier.matchParentSize() }
