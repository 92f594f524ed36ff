/*
 * On each invoke, reports whether videoScope is still active; both branches of the when on param
 * return that same isActive value.
 */
package app.editor2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class ScopeValueSupplier(private val videoScope: CoroutineScope, private val param: Int) : () -> Any {
    override fun invoke(): Any {

        return when(param) {

            0 -> videoScope.isActive
            else -> videoScope.isActive
        }
    }

}
