package runtime

import Y.d
import androidx.compose.runtime.ScopeUpdateScope

/** The recompose scope's restart block (RecomposeScopeImpl.block): setting it is updateScope(block). */
var ScopeUpdateScope.block: Function2<*, *, *>?
    get() = d
    set(value) {
        d = value
    }
