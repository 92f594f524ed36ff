package app.engine

/** A resource that frees itself on recycle(). */
interface Recyclable {
    fun recycle()
}
