@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package Y

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.ScopeUpdateScope


/** The scope's restart block: setting it is updateScope(block). */
@Suppress("UNCHECKED_CAST")
var ScopeUpdateScope.d: Function2<*, *, *>?
    // The block is private to the library's class: it is read through reflection.
    get() = RecomposeScopeImpl::class.java.getDeclaredField("block").apply { isAccessible = true }.get(this) as Function2<*, *, *>?
    set(value) {
        updateScope(value as (Composer, Int) -> Unit)
    }
