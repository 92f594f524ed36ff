package app.collection

import app.modifier.ModifierNode

/** A growable stack of modifier nodes (Compose's MutableVector), starting in [items]. */
class NodeVector(private var items: Array<ModifierNode?>) {
    var size = 0
        private set

    fun add(node: ModifierNode) {
        if (size == items.size) items = items.copyOf(maxOf(size * 2, 1))
        items[size++] = node
    }

    /** Takes off the last node added. */
    fun removeLast(): ModifierNode {
        check(size > 0) { "The vector is empty" }
        val node = items[--size]!!
        items[size] = null
        return node
    }
}
