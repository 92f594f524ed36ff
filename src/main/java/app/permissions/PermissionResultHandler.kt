package app.permissions

import kotlin.jvm.internal.Lambda

/**
 * The grant map is ignored; arity 1 matches its single argument.
 */
class PermissionResultHandler(arity: Int) : Lambda<Unit>(arity), (Map<*, *>) -> Unit {
    // The result map is not used.
    override fun invoke(it: Map<*, *>) = Unit

    companion object {
        @JvmField
        val INSTANCE = PermissionResultHandler(1)
    }
}
