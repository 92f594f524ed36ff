/*
 * Wraps a list and a wrapperId as a one-argument function whose invoke() chooses its work by id.
 * Index ids only check that items.get accepts the argument and then return null. Id 1 grows the
 * list. Every other id treats the argument as a PlacementScope and places each item at offset 0,
 * 0, so all items overlap at the parent's origin. The placement ids differ only in which Placeable
 * placement call they use and, for id 8, in the shape of the loop.
 */
package app.ui.compose

import kotlin.jvm.internal.Lambda

class ListVisitor(
    wrapperId: Int,
    items: ArrayList<Any?>,
) : Lambda<Any?>(1), (Any?) -> Any? {
    // 0, 5, 6, 9: reads the item at the given index and returns null
    // 1: appends the given string
    // 2, 3, 4, 7, 8 and the rest: hands every item to androidx.compose.ui.layout.Placeable.PlacementScope with the given scope

    @JvmField
    val wrapperId: Int = wrapperId

    /**
     * The list passed in is kept as is, not copied, so strings appended by id 1 stay in the
     * caller's list.
     */
    @JvmField
    val items: ArrayList<Any?> = items

    /**
     * Depending on wrapperId, the argument is an index, a String or an androidx.compose.ui.layout.Placeable.PlacementScope. A wrong type throws
     * ClassCastException.
     */
    override fun invoke(item: Any?): Any? = when (wrapperId) {
        0 -> {
            // The value is thrown away, and an index outside 0 until size throws
            // IndexOutOfBoundsException.
            items.get((item as Number).toInt())
            null
        }
        1 -> {
            // Returns Unit, not null as the index ids do. A null argument fails the non-null
            // String cast.
            items.add(item as String)
            Unit
        }
        2 -> {
            val canvas = item as androidx.compose.ui.layout.Placeable.PlacementScope
            val size = items.size
            var i = 0
            // Size is read once before the loop. Every element must be an androidx.compose.ui.layout.Placeable, or the cast
            // throws.
            while (i < size) {
                val element = items.get(i) as androidx.compose.ui.layout.Placeable
                // with(canvas) supplies the PlacementScope receiver that these placement calls
                // need. The layer variant gives each placeable its own graphics layer.
                with(canvas) { element.placeRelativeWithLayer(0, 0) }
                i++
            }
            Unit
        }
        3 -> {
            val canvas = item as androidx.compose.ui.layout.Placeable.PlacementScope
            val size = items.size
            var i = 0
            while (i < size) {
                val element = items.get(i) as androidx.compose.ui.layout.Placeable
                // placeRelative mirrors x in right-to-left layouts, so x 0 puts the item at the
                // right edge there.
                with(canvas) { element.placeRelative(0, 0) }
                i++
            }
            Unit
        }
        4 -> {
            val canvas = item as androidx.compose.ui.layout.Placeable.PlacementScope
            val size = items.size
            var i = 0
            while (i < size) {
                val element = items.get(i) as androidx.compose.ui.layout.Placeable
                // place ignores layout direction, so items sit at the top-left even in
                // right-to-left layouts.
                with(canvas) { element.place(0, 0) }
                i++
            }
            Unit
        }
        5 -> {
            items.get((item as Number).toInt())
            null
        }
        6 -> {
            items.get((item as Number).toInt())
            null
        }
        7 -> {
            val canvas = item as androidx.compose.ui.layout.Placeable.PlacementScope
            val size = items.size
            var i = 0
            while (i < size) {
                val element = items.get(i) as androidx.compose.ui.layout.Placeable
                with(canvas) { element.placeRelative(0, 0) }
                i++
            }
            Unit
        }
        8 -> {
            val canvas = item as androidx.compose.ui.layout.Placeable.PlacementScope
            // Gives the same result as id 7 with a different loop. For an empty list, lastIndex is
            // -1 and the check skips the loop; with 3 items, i runs 0, 1, 2 and breaks at 2.
            val lastIndex = items.lastIndex
            if (lastIndex >= 0) {
                var i = 0
                while (true) {
                    val element = items.get(i) as androidx.compose.ui.layout.Placeable
                    with(canvas) { element.placeRelative(0, 0) }
                    if (i == lastIndex) {
                        break
                    }
                    i++
                }
            }
            Unit
        }
        9 -> {
            items.get((item as Number).toInt())
            null
        }
        else -> {
            // Ids above 9 and negative ids land here and place items the same way as id 4.
            val canvas = item as androidx.compose.ui.layout.Placeable.PlacementScope
            val size = items.size
            var i = 0
            while (i < size) {
                val element = items.get(i) as androidx.compose.ui.layout.Placeable
                with(canvas) { element.place(0, 0) }
                i++
            }
            Unit
        }
    }
}
