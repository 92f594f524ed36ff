/*
 * A single shared function object that takes a Context, ignores it and always returns an empty
 * list.
 */
package app.startup

import android.content.Context
import kotlin.jvm.internal.Lambda

class ContextAction(arity: Int) : Lambda<Any>(arity), (Context) -> Any {
    override fun invoke(p1: Context): Any {
        return emptyList<app.startup.ContextAction>()
    }

    companion object {
        val instance = app.startup.ContextAction(1)
    }
}
