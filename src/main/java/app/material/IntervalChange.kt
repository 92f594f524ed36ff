package app.material

/**
 * The items kept composed by a lazy layout while they leave it (the keys in [items]), the key
 * of the current one, and the recompose scope to invalidate when they change.
 */
class IntervalChange(var currentKey: Any?) {
    val items = ArrayList<Any?>()
    var scope: Scope? = null

    /** A recompose scope and the composition it belongs to (Compose's RecomposeScopeImpl). */
    class Scope(val composition: Composition?)

    /** A composition as its scopes invalidate it. */
    fun interface Composition {
        /** Schedules [scope] to recompose; [instance] is the changed state, if known. */
        fun invalidate(scope: Scope, instance: Any?)
    }
}
