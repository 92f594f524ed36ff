package C

import androidx.compose.ui.unit.IntSize

/**
 * R8's merged lambda class of this package: [id] selects the body, [captured] is what it
 * captured. 3: runs the captured draw block on the scope it gets (the draw-cache lambda);
 * 5 and 7: expandVertically's / shrinkVertically's size conversion, keeping the width and mapping
 * the height through the captured (Int) -> Int.
 */
class Z_2(@JvmField val id: Int, @JvmField val captured: Any?) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (id) {
        3 -> {
            (captured as (Any?) -> Any?).invoke(p1)
            Unit
        }
        5, 7 -> {
            val size = p1 as IntSize
            IntSize(size.width, (captured as (Int) -> Int).invoke(size.height))
        }
        else -> throw IllegalStateException("No lambda body $id in C.Z_2")
    }
}
